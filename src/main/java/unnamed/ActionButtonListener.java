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

        // Runs the row's only action. The row is then dropped for action 402, or when c is 4 and
        // the action's l is 1.
        ActionRunner.a(this.adapter.activity, (ActionItem) this.item.f.get(0), null);
        if (((ActionItem) this.item.f.get(0)).b == 402 || (this.item.c == 4 && ((ActionItem) this.item.f.get(0)).l == 1)) {
            CListFullView.l(this.adapter.listView).remove(this.item);
            // A fresh adapter over the shortened list replaces the old one so the removal shows.
            CListFullView.m(this.adapter.listView).setAdapter(new FullListAdapter(this.adapter.listView, this.adapter.activity, CListFullView.p(this.adapter.listView), CListFullView.l(this.adapter.listView)));
        }
    }
}
