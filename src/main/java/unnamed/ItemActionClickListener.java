/*
 * Click handler for a content row's action button: it runs the item's first action and may then
 * drop the item from the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListView;

/**
 * Runs the item's first action. getItemView attaches this listener only when the item has exactly
 * one action.
 */
final class ItemActionClickListener implements View.OnClickListener {
    private ArticleListAdapter adapter;
    private ContentItem item;

    ItemActionClickListener(ArticleListAdapter a, ContentItem b) {
        this.adapter = a;
        this.item = b;
    }

    @Override
    public final void onClick(View v) {
        ActionRunner.execute(adapter.activity, item.actions.get(0), null);
        // Action id 402, or an item of type 4 whose first action has flag 1, removes the item from
        // the list's content items; the list view then gets a new ArticleListAdapter over that
        // same list, which rebuilds the rows.
        if (item.actions.get(0).actionId == 402
                || (item.type == 4 && item.actions.get(0).flag == 1)) {
            // 从列表中删除
            CListView.getContentItems(this.adapter.listView).remove(item);
            // 更新列表
            CListView.getListView(adapter.listView).setAdapter(
                    new ArticleListAdapter(adapter.listView, adapter.activity, CListView.getListConfig(adapter.listView),
                            CListView.getContentItems(this.adapter.listView)));
        }
    }
}
