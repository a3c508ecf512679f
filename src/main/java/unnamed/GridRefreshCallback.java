/*
 * On resume, hands the grid view's current list data back to its activity so the page is updated
 * from it.
 */
package unnamed;

import cn.zhui.client2572937.view.CListGridView;

public final class GridRefreshCallback implements ActionCallback {
	private CListGridView gridView;

	public GridRefreshCallback(CListGridView gridView) {
		super();
		this.gridView = gridView;
	}

	@Override
	public final void onResume() {
		CListGridView.getActivity(this.gridView).updatePage(CListGridView.getListData(this.gridView));
	}
}
