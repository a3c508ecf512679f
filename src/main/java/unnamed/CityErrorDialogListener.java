package unnamed;

import android.content.DialogInterface;

/** The button of a failed region list's alert: the alert just closes. */
final class CityErrorDialogListener implements DialogInterface.OnClickListener {

	CityErrorDialogListener(CityLoadRunnable owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
