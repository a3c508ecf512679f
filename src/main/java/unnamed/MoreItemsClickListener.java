/*
 * Runs the list's moreAction on the owner's activity. When moreAction is null, the tap is ignored.
 */
package unnamed;

import android.view.View;

/** Shows the whole list of the person page. */
final class MoreItemsClickListener implements View.OnClickListener {
	private PersonDetailUpdateRunnable owner;
	private PersonItemList item;

	MoreItemsClickListener(PersonDetailUpdateRunnable owner, PersonItemList item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.moreAction != null) {
			ActionRunner.execute(owner.activity, item.moreAction, null);
		}
	}
}
