package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener {
    private GridAdapter adapter;
    private ContentItem item;

    GridItemClickListener(GridAdapter adapter, ContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Stores the tapped item's ID in the request state and shows the loading dialog, then fetches on
        // a new thread.
        CListGridView.setPage(this.adapter.gridView, 1);
        CListGridView.getActionItem(this.adapter.gridView).actionParam = this.item.id;

        CListGridView.setClearOnLoad(this.adapter.gridView, true);
        CListGridView.getLoadingDialog(this.adapter.gridView).show();

        new Thread(CListGridView.getLoadTask(this.adapter.gridView)).start();
    }
}
