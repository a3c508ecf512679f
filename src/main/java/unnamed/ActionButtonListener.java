package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListFullView;

final class ActionButtonListener implements View.OnClickListener {
    private FullListAdapter adapter;
    private ContentItem item;

    ActionButtonListener(FullListAdapter adapter, ContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        // Runs the row's only action. The row is then dropped for action 402, or when the item's type
        // is 4 and the action's flag is 1.
        ActionRunner.execute(this.adapter.activity, this.item.actions.get(0), null);
        if (this.item.actions.get(0).actionId == 402 || (this.item.type == 4 && this.item.actions.get(0).flag == 1)) {
            CListFullView.getContentItems(this.adapter.listView).remove(this.item);
            // A fresh adapter over the shortened list replaces the old one so the removal shows.
            CListFullView.getListView(this.adapter.listView).setAdapter(new FullListAdapter(this.adapter.listView, this.adapter.activity, CListFullView.getListType(this.adapter.listView), CListFullView.getContentItems(this.adapter.listView)));
        }
    }
}
