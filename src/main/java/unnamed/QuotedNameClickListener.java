/*
 * A click runs the quoted post author's action in the updater's activity. The item's author must
 * be non-null, because its action is read without a check.
 */
package unnamed;

import android.view.View;

/** Opens the page of the quoted post's author. */
final class QuotedNameClickListener implements View.OnClickListener {
	private WeiboDetailUpdater owner;
	private PageItem item;

	QuotedNameClickListener(WeiboDetailUpdater owner, PageItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.author.action != null) {
			ActionRunner.execute(owner.activity, item.author.action, null);
		}
	}
}
