/*
 * Opens a tapped article row by reloading the list for that item: the page goes back to 1, the
 * current action's parameter becomes the item's id, and clear-on-load is turned on.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListView;

final class OpenItemClickListener implements View.OnClickListener {
    private ArticleListAdapter adapter;
    private ContentItem item;

    OpenItemClickListener(ArticleListAdapter a, ContentItem b) {
        this.adapter = a;
        this.item = b;
    }

    @Override
    public final void onClick(View v) {
        CListView.setPage(this.adapter.listView, 1);
        // 获取当前的actionItem
        (CListView.getCurrentAction(this.adapter.listView)).actionParam = this.item.id;
        CListView.setClearOnLoad(this.adapter.listView, true);
        CListView.showProgressRow(this.adapter.listView);
        // The load task is started on a new thread only after the page, the parameter and the flag
        // are set, so it reads the new values.
        new Thread(CListView.getLoadTask(this.adapter.listView)).start();
    }
}
