package unnamed;

import android.content.DialogInterface;

/** Cancel of the logout confirmation: closes the dialog. */
final class CancelLogoutListener implements DialogInterface.OnClickListener {

	CancelLogoutListener(LogoutClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
