/*
 * Adds or removes the current item as a favorite on a worker thread, chosen by the item's
 * favorited flag. The remove path calls ApiClient, while the add path builds its own request URL.
 * On the server's answer it changes the local count and posts one of four runnables to the page's
 * handler; the flag and the recent list change only in those runnables.
 */
package unnamed;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopDetailPageView;

final class FavoriteRunnable
		implements Runnable {
	final FavoriteClickListener owner;

	FavoriteRunnable(FavoriteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			if (WeShopDetailPageView.getItemInfo(this.owner.view).item.favorited) {
				// The item id and group id both go to the server.
				FavoriteResult removeResult = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(this.owner.view), WeShopDetailPageView.getItemInfo(this.owner.view).item.id, WeShopDetailPageView.getItemInfo(this.owner.view).item.groupId);
				WeShopItemInfo itemInfo = WeShopDetailPageView.getItemInfo(this.owner.view);
				// The local count changes only when the server agrees: 10 becomes 9 here, and the
				// add path makes it 11.
				if (removeResult.status.success) {
					itemInfo.item.favoriteCount = (-1 + itemInfo.item.favoriteCount);
				}
				// Only this runnable's UI update decides what is shown; the count was already
				// changed above.
				if (!removeResult.status.success) {
					WeShopDetailPageView.getHandler(this.owner.view).post(new FavoriteRemoveErrorRunnable(this, removeResult));
				} else {
					WeShopDetailPageView.getHandler(this.owner.view).post(new FavoriteRemoveSuccessRunnable(this, removeResult));
				}
			} else {
				BaseActivity activity = WeShopDetailPageView.getActivity(this.owner.view);
				long itemId = WeShopDetailPageView.getItemInfo(this.owner.view).item.id;
				long groupId = WeShopDetailPageView.getItemInfo(this.owner.view).item.groupId;
				String baseUrl = UrlBuilder.getBaseUrl(activity, "");
				// For item 5 in group 2 the query begins "?ItemId=5&gid=2", followed by the common
				// parameters.
				String url = baseUrl + "/weshop/item/WsUserFavAdd." + UrlBuilder.extension + "?ItemId=" + itemId + "&gid=" + groupId + UrlBuilder.getCommonParams(activity);
				FavoriteResult addResult = new FavoriteResult(HttpUtil.request(activity, url, 0, true, false));
				WeShopItemInfo itemInfo = WeShopDetailPageView.getItemInfo(this.owner.view);
				if (addResult.status.success) {
					itemInfo.item.favoriteCount = (1 + itemInfo.item.favoriteCount);
				}
				if (!addResult.status.success) {
					WeShopDetailPageView.getHandler(this.owner.view).post(new FavoriteAddErrorRunnable(this, addResult));
				} else {
					WeShopDetailPageView.getHandler(this.owner.view).post(new FavoriteAddSuccessRunnable(this, addResult));
				}
			}
			// The progress dialog shown by FavoriteClickListener is closed on both paths.
			WeShopDetailPageView.getProgressDialog(this.owner.view).dismiss();
		} catch (Exception e) {
			// Exceptions are logged and shown.
			WeShopDetailPageView.getProgressDialog(this.owner.view).dismiss();
			e.printStackTrace();
			// The error is shown with the exception's message, which may be null.
			ActionRunner.showError(WeShopDetailPageView.getActivity(this.owner.view), e.getMessage(), null);
		}
	}
}
