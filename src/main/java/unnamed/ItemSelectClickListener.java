/*
 * Title click handler from ArticleItemAdapter that makes the tapped ActionItem the list's selected
 * action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListView;

final class ItemSelectClickListener implements View.OnClickListener {
    private ArticleItemAdapter adapter;
    private ActionItem item;

    ItemSelectClickListener(ArticleItemAdapter a, ActionItem b) {
        this.adapter = a;
        this.item = b;
    }

    @Override
    public final void onClick(View v) {
        // 设置当前选择的动作
        CListView.setSelectedAction(this.adapter.listView, this.item);
        // The selection is recorded before applySelection is called with the adapter's activity.
        CListView.applySelection(this.adapter.listView, this.adapter.activity);
    }
}
