package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListGridView;

/** A grid cell of grid items: opens its children in place of the grid. */
final class GridImageClickListener implements View.OnClickListener {
	private GridItemAdapter adapter;
	private GridItem item;

	GridImageClickListener(GridItemAdapter adapter, GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		CListGridView.setPage(adapter.gridView, 1);
		CListGridView.getActionItem(adapter.gridView).actionParam = item.id;
		CListGridView.setClearOnLoad(adapter.gridView, true);
		CListGridView.getLoadingDialog(adapter.gridView).show();
		new Thread(CListGridView.getLoadTask(adapter.gridView)).start();
	}
}
