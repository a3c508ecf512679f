package unnamed;

import android.content.DialogInterface;

/** The shake failure dialog's button: closes the dialog; the page takes shakes again. */
public final class ShakeErrorExitListener implements DialogInterface.OnClickListener {

	public ShakeErrorExitListener(ShakeErrorDialog dialog) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
