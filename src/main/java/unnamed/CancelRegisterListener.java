package unnamed;

import android.content.DialogInterface;

/** Cancel of the "login or register" dialog: closes the dialog. */
final class CancelRegisterListener implements DialogInterface.OnClickListener {

	CancelRegisterListener(LogoutClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
