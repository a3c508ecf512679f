/*
 * Keeps the primary button and its page's updater. A click runs the button's action in the
 * updater's activity, and a button without an action does nothing.
 */
package unnamed;

import android.view.View;

/** Runs the action of the person page's primary button. */
final class PrimaryButtonClickListener implements View.OnClickListener {
	private PersonDetailUpdateRunnable owner;
	private PersonButton item;

	PrimaryButtonClickListener(PersonDetailUpdateRunnable owner, PersonButton item) {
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
