/*
 * Appends a loaded list page to the current tab's adapter on the view's handler. The adapter's
 * last entry, the loading placeholder, is replaced by the page items. When there is a next page, a
 * new placeholder follows and the page counter advances. For example, [a, b, Loading] plus page 2
 * items [c, d] with a next page gives [a, b, c, d, Loading] and a counter of 3.
 */
package unnamed;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeiboDetailPageView;

final class WeiboListUpdateRunnable implements Runnable {
	private DetailListLoadRunnable task;

	WeiboListUpdateRunnable(DetailListLoadRunnable detailListLoadRunnable) {
		this.task = detailListLoadRunnable;
	}

	@Override
	public final void run() {
		switch (WeiboDetailPageView.getCurrentTab(this.task.view)) {
		case 1:
			// An empty page changes nothing, so the placeholder stays in place.
			if (WeiboDetailPageView.getListResult(this.task.view).content.pageList.items.size() > 0) {
				try {
					WeiboDetailPageView.getFirstAdapter(this.task.view).items
							.remove(WeiboDetailPageView.getFirstAdapter(this.task.view).getCount() - 1);
					for (PageItem item : WeiboDetailPageView
							.getListResult(this.task.view).content.pageList.items) {
						WeiboDetailPageView.getFirstAdapter(this.task.view).items.add(item);
					}
					if (WeiboDetailPageView.getListResult(this.task.view).content.pageList.nextPage != null) {
						WeiboDetailPageView.getFirstAdapter(this.task.view).items.add(new LoadingItem(
								WeiboDetailPageView.getActivity(this.task.view).getString(
										R.string.loading)));
						// The new counter comes from the page number in this result, not from the
						// old counter.
						WeiboDetailPageView.setFirstListPage(this.task.view,
								WeiboDetailPageView.getListResult(this.task.view).pageInfo.page + 1);
					}
					WeiboDetailPageView.getFirstAdapter(this.task.view).notifyDataSetChanged();
					// Resizing comes after notifyDataSetChanged so that the height is measured
					// from the new rows.
					this.task.view.setListViewHeightBasedOnChildren(
							WeiboDetailPageView.getListView(this.task.view));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// Tab 2 follows the same steps with its own adapter and page counter.
		case 2:
			if (WeiboDetailPageView.getListResult(this.task.view).content.pageList.items.size() > 0) {
				try {
					WeiboDetailPageView.getSecondAdapter(this.task.view).items
							.remove(WeiboDetailPageView.getSecondAdapter(this.task.view).getCount() - 1);
					for (PageItem item : WeiboDetailPageView
							.getListResult(this.task.view).content.pageList.items) {
						WeiboDetailPageView.getSecondAdapter(this.task.view).items.add(item);
					}
					if (WeiboDetailPageView.getListResult(this.task.view).content.pageList.nextPage != null) {
						WeiboDetailPageView.getSecondAdapter(this.task.view).items.add(new LoadingItem(
								WeiboDetailPageView.getActivity(this.task.view).getString(
										R.string.loading)));
						WeiboDetailPageView.setSecondListPage(this.task.view,
								WeiboDetailPageView.getListResult(this.task.view).pageInfo.page + 1);
					}
					WeiboDetailPageView.getSecondAdapter(this.task.view).notifyDataSetChanged();
					this.task.view.setListViewHeightBasedOnChildren(
							WeiboDetailPageView.getListView(this.task.view));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
		WeiboDetailPageView.getProgressDialog(this.task.view).dismiss();
	}
}
