/*
 * Updates the detail page after the server accepts a new favorite, posted to the UI thread by
 * FavoriteRunnable. It shows the recent section, sets the icon on and rebuilds the recent grid's
 * adapter from the updated list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopDetailPageView;

final class FavoriteAddSuccessRunnable
		implements Runnable {
	private FavoriteRunnable task;
	private FavoriteResult result;

	FavoriteAddSuccessRunnable(FavoriteRunnable task, FavoriteResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getRecentLabel(this.task.owner.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getRecentGrid(this.task.owner.view).setVisibility(View.VISIBLE);
		// FavoriteRunnable has already raised favoriteCount before posting this.
		WeShopDetailPageView.updateFavoriteCount(this.task.owner.view);
		WeShopDetailPageView.getFavoriteIcon(this.task.owner.view).setImageResource(R.drawable.weshop_favorite_on);
		WeShopDetailPageView.getItemInfo(this.task.owner.view).item.favorited = true;
		// The new item goes to the front, so the grid shows the newest favorite first.
		WeShopDetailPageView.getItemInfo(this.task.owner.view).item.recentItems.add(0, this.result.item);
		// The list is capped at 6: with 6 items the add makes 7, and the one at index 6 is
		// dropped.
		if (WeShopDetailPageView.getItemInfo(this.task.owner.view).item.recentItems.size() > 6) {
			WeShopDetailPageView.getItemInfo(this.task.owner.view).item.recentItems.remove(-1 + WeShopDetailPageView.getItemInfo(this.task.owner.view).item.recentItems.size());
		}
		// A new adapter is built and set, rather than the old one notified.
		WeShopDetailPageView.setRecentAdapter(this.task.owner.view, new RecentItemAdapter(this.task.owner.view, WeShopDetailPageView.getItemInfo(this.task.owner.view).item.recentItems));
		WeShopDetailPageView.getRecentGrid(this.task.owner.view).setAdapter(WeShopDetailPageView.getRecentAdapter(this.task.owner.view));
	}
}
