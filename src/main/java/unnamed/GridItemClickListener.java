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
        // Stores the tapped item's ID in the request state and shows the f dialog, then fetches on
        // a new thread.
        CListGridView.b(this.adapter.gridView, 1);
        CListGridView.o(this.adapter.gridView).h = this.item.b;

        CListGridView.a(this.adapter.gridView, true);
        CListGridView.f(this.adapter.gridView).show();

        new Thread(CListGridView.g(this.adapter.gridView)).start();
    }
}
