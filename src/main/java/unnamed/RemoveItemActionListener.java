/*
 * Handles an action button on a grid entry by running the action through ActionRunner. For
 * removing actions it then takes the entry out of the list view's grid items and installs a new
 * FullListGridAdapter over what remains.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListFullView;

final class RemoveItemActionListener implements View.OnClickListener {
    private FullListGridAdapter adapter;
    private ActionItem action;
    private GridItem entry;

    RemoveItemActionListener(FullListGridAdapter adapter, ActionItem action, GridItem entry) {
        this.adapter = adapter;
        this.action = action;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {

        // Runs the action first. The entry is dropped only for action 402, or when flag is 1 and kind is
        // 4.
        ActionRunner.execute(this.adapter.activity, this.action, null);
        // The check uses the action's own kind; actionId 402 removes the entry whatever its flag
        // and kind.
        if (this.action.actionId == 402 || (this.action.flag == 1 && this.action.kind == 4)) {

            CListFullView.getGridItems(this.adapter.listView).remove(this.entry);
            // A new adapter with the view's list type replaces the old one rather than notifying
            // it.
            CListFullView.getListView(this.adapter.listView).setAdapter(new FullListGridAdapter(this.adapter.listView, this.adapter.activity, CListFullView.getListType(this.adapter.listView), CListFullView.getGridItems(this.adapter.listView)));
        }
    }
}
