package unnamed;

import android.content.DialogInterface;

/** The button of a failed make-default's alert: the alert just closes. */
final class MakeDefaultFailClickListener implements DialogInterface.OnClickListener {

	MakeDefaultFailClickListener(MakeDefaultAddressFailTask owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
