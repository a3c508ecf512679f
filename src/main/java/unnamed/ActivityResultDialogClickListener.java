package unnamed;

import android.content.DialogInterface;

/** Confirm on the error dialog of ActivityResultDialogRunner: closes the dialog. */
final class ActivityResultDialogClickListener implements DialogInterface.OnClickListener {

	ActivityResultDialogClickListener(ActivityResultDialogRunner runner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
