/*
 * Click handler for the load-more row: it turns clear-on-load off, hides the row's text and title,
 * moves the list to its next page and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListView;

final class ReloadListClickListener implements View.OnClickListener {
    private ArticleListAdapter adapter;

    ReloadListClickListener(ArticleListAdapter a) {
        this.adapter = a;
    }

    @Override
    public final void onClick(View v) {
        // 设置状态
        CListView.setClearOnLoad(this.adapter.listView, false);
        // 更新调整格式
        v.findViewById(R.id.articlelist_text).setVisibility(View.GONE);
        v.findViewById(R.id.articlelist_title).setVisibility(View.GONE);
        CListView.nextPage(this.adapter.listView);
        // 显示
        new Thread(CListView.getLoadTask(this.adapter.listView)).start();
    }
}
