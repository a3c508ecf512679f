/*
 * A click runs the profile's right-stat action in the updater's activity. PersonProfile always
 * builds rightStat, so only a missing action needs the check.
 */
package unnamed;

import android.view.View;

/** Opens the list of the right stat block. */
final class RightStatClickListener implements View.OnClickListener {
	private PersonDetailUpdateRunnable owner;
	private PersonProfile item;

	RightStatClickListener(PersonDetailUpdateRunnable owner, PersonProfile item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.rightStat.action != null) {
			ActionRunner.execute(owner.activity, item.rightStat.action, null);
		}
	}
}
