package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListView;

/** 执行条目动作, 必要时从列表中移除条目 */
final class RemoveItemClickListener implements View.OnClickListener {
    /** 所有者 */
    final ItemListAdapter owner;
    /** 动作条目 */
    private ActionItem action;
    /** 列表条目 */
    final GridItem item;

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
        // Action 402, or flag 1 on kind 4, removes the item (the empty view shows when none is left);
        // other actions leave the list as is.
        if (this.action.actionId == 402
                || (this.action.flag == 1 && this.action.kind == 4)) {
            CListView.getHandler(owner.listView).post(new RemoveAndRefreshRunnable(new RemoveContext(new ListEntry(this, item))));
        }
    }
}
