package unnamed;

import android.view.View;

/** Opens the page of a row's author (its avatar or name was tapped). */
final class ImageItemClickListener implements View.OnClickListener {
	private WeiboListAdapter owner;
	private PageItem item;

	ImageItemClickListener(WeiboListAdapter owner, PageItem item) {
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
