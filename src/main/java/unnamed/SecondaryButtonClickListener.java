/*
 * Keeps the secondary button and its page's updater. A click runs the button's action in the
 * updater's activity and does nothing when the button has no action.
 */
package unnamed;

import android.view.View;

/** Runs the action of the person page's secondary button. */
final class SecondaryButtonClickListener implements View.OnClickListener {
	private PersonDetailUpdateRunnable owner;
	private PersonButton item;

	SecondaryButtonClickListener(PersonDetailUpdateRunnable owner, PersonButton item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.action != null) {
			ActionRunner.execute(owner.activity, item.action, null);
		}
	}
}
