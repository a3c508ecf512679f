/*
 * Starts loading the next page of a grid view once scrolling shows its last item, but only if more
 * pages remain and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2572937.view.CListGridView;

public final class GridScrollListener implements android.widget.AbsListView.OnScrollListener {
	private CListGridView gridView;
	
	public GridScrollListener(CListGridView gridView) {
		super();
		this.gridView = gridView;
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// All three must hold: the grid overflows the screen, the last item is visible, and the
		// first visible position differs from the one recorded at the last trigger, so repeated
		// callbacks at one position count once. With 20 items and 8 visible, first visible 12
		// gives 12 + 8 = 20.
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridView.getLastFirstVisible(this.gridView)) {
			CListGridView.setLastFirstVisible(this.gridView, firstVisibleItem);
			if (CListGridView.getPage(this.gridView) < CListGridView.getPageCount(this.gridView) && !CListGridView.isLoading(this.gridView)) {
				// Appends rather than clears, and the page counter advances before the load thread
				// starts.
				CListGridView.setClearOnLoad(this.gridView, false);
				CListGridView.nextPage(this.gridView);
		    CListGridView.getLoadingDialog(this.gridView).show();
		    new Thread(CListGridView.getLoadTask(this.gridView)).start();
			}
		}
	}
}
