package unnamed;

import android.view.View;

/**
 * Options row 5: the account (issue 14 writes its dialog, which opens ManageAccountActivity); here
 * only what the options list needs.
 */
final class OptionClickListener2 implements View.OnClickListener {

	final OptionListAdapter parent;

	OptionClickListener2(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
	}
}
