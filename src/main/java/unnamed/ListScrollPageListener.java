/*
 * Starts loading the next page of a list view once scrolling shows its last item, using the same
 * end-of-list test as the grid scroll listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListView;

public final class ListScrollPageListener implements OnListScrollListener {
	private CListView listView;

	public ListScrollPageListener(CListView listView) {
		super();
		this.listView = listView;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListView.getLastFirstVisible(this.listView)) {
			CListView.setLastFirstVisible(this.listView, firstVisibleItem);
			if (CListView.getPage(this.listView) < CListView.getPageCount(this.listView) && !CListView.isLoading(this.listView)) {
				CListView.setClearOnLoad(this.listView, false);
				CListView.nextPage(this.listView);
				// The footer shows while the page loads; the list update task hides it again.
				CListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
				new Thread(CListView.getLoadTask(this.listView)).start();
			}
		}
	}
}
