package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListView;

/** 执行条目动作, 必要时从列表中移除条目 */
final class RemoveItemClickListener implements View.OnClickListener {
    /** 所有者 */
    private ItemListAdapter owner;
    /** 动作条目 */
    private ActionItem action;
    /** 列表条目 */
    private GridItem item;

    /** 构造处理从列表中删除Item的类 */
    RemoveItemClickListener(ItemListAdapter o, ActionItem a, GridItem i) {
        this.owner = o;
        this.action = a;
        this.item = i;
    }

    @Override
    public final void onClick(View v) {
        // The action always runs first; the check below only decides whether the item also leaves
        // the list.
        ActionRunner.execute(owner.activity, this.action, null);
        // Action 402, or flag 1 on kind 4, removes the item and rebuilds the adapter over the same
        // grid items; other actions leave the list as is.
        if (this.action.actionId == 402
                || (this.action.flag == 1 && this.action.kind == 4)) {
            CListView.getGridItems(owner.listView).remove(item);
            // 更新列表
            CListView.getListView(owner.listView).setAdapter(
                    new ItemListAdapter(owner.listView, owner.activity, CListView.getListConfig(owner.listView), CListView.getGridItems(owner.listView)));
        }
    }
}
