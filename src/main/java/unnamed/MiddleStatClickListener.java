/*
 * Runs the middle stat's action on the owner's activity. When that action is null, the tap does
 * nothing.
 */
package unnamed;

import android.view.View;

/** Opens the list of the middle stat block. */
final class MiddleStatClickListener implements View.OnClickListener {
	private PersonDetailUpdateRunnable owner;
	private PersonProfile item;

	MiddleStatClickListener(PersonDetailUpdateRunnable owner, PersonProfile item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.middleStat.action != null) {
			ActionRunner.execute(owner.activity, item.middleStat.action, null);
		}
	}
}
