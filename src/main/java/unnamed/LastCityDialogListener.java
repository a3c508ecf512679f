package unnamed;

import android.content.DialogInterface;

/** The button of the last-level notice's alert: the alert just closes. */
final class LastCityDialogListener implements DialogInterface.OnClickListener {

	LastCityDialogListener(CityLoadRunnable owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
