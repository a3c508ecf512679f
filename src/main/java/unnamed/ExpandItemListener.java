/*
 * When a row is tapped, resets the full list view to page 1 and sets its source action's
 * actionParam to the tapped item's id. It then sets the refresh flag, shows the progress row and
 * starts the list's load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListFullView;

final class ExpandItemListener implements View.OnClickListener {
    private FullListAdapter adapter;
    private ContentItem item;

    ExpandItemListener(FullListAdapter adapter, ContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CListFullView.setPage(this.adapter.listView, 1);
        CListFullView.getSource(this.adapter.listView).actionParam = this.item.id;

        CListFullView.setRefresh(this.adapter.listView, true);
        CListFullView.showProgressRow(this.adapter.listView);

        new Thread(CListFullView.getLoadRunnable(this.adapter.listView)).start();
    }
}
