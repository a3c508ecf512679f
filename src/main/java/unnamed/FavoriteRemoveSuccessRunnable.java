/*
 * Updates the detail page after the server removes a favorite, posted to the UI thread by
 * FavoriteRunnable. It sets the icon off, takes the item out of the recent list and then shows or
 * hides the recent section.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopDetailPageView;

final class FavoriteRemoveSuccessRunnable
		implements Runnable {
	private FavoriteRunnable task;
	private FavoriteResult result;

	FavoriteRemoveSuccessRunnable(FavoriteRunnable task, FavoriteResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// FavoriteRunnable has already lowered favoriteCount before posting this.
		WeShopDetailPageView.updateFavoriteCount(this.task.owner.view);
		WeShopDetailPageView.getFavoriteIcon(this.task.owner.view).setImageResource(R.drawable.weshop_favorite_off);
		WeShopDetailPageView.getItemInfo(this.task.owner.view).item.favorited = false;
		// The search runs from the end, so when the id occurs more than once, the last match is
		// removed.
		for (int i = -1 + WeShopDetailPageView.getItemInfo(this.task.owner.view).item.recentItems.size(); i >= 0; i--) {
			if (WeShopDetailPageView.getItemInfo(this.task.owner.view).item.recentItems.get(i).id == this.result.item.id) {
				WeShopDetailPageView.getItemInfo(this.task.owner.view).item.recentItems.remove(i);
				// Only one entry is removed for each call.
				break;
			}
		}
		// The grid adapter is rebuilt from the updated list. When the list is empty, the grid
		// becomes INVISIBLE and keeps its space, while the label becomes GONE.
		if (WeShopDetailPageView.getItemInfo(this.task.owner.view).item.recentItems.size() > 0) {
			WeShopDetailPageView.getRecentLabel(this.task.owner.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getRecentGrid(this.task.owner.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.setRecentAdapter(this.task.owner.view, new RecentItemAdapter(this.task.owner.view, WeShopDetailPageView.getItemInfo(this.task.owner.view).item.recentItems));
			WeShopDetailPageView.getRecentGrid(this.task.owner.view).setAdapter(WeShopDetailPageView.getRecentAdapter(this.task.owner.view));
		} else {
			WeShopDetailPageView.getRecentGrid(this.task.owner.view).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getRecentLabel(this.task.owner.view).setVisibility(View.GONE);
		}
	}
}
