/*
 * Runs the left stat block's action in the owner's activity when tapped; with no action set, the
 * tap does nothing.
 */
package unnamed;

import android.view.View;

/** Opens the list of the left stat block. */
final class LeftStatClickListener implements View.OnClickListener {
	private PersonDetailUpdateRunnable owner;
	private PersonProfile item;

	LeftStatClickListener(PersonDetailUpdateRunnable owner, PersonProfile item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.leftStat.action != null) {
			ActionRunner.execute(owner.activity, item.leftStat.action, null);
		}
	}
}
