/*
 * Removes a list item from its owning adapter, which it reaches through outer.holder.listener, and
 * then updates the display. When no items remain, the list view is hidden and the empty view is
 * shown with the page_hasnodata text. Otherwise the list's item adapter is told that its data
 * changed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListView;

final class RemoveAndRefreshRunnable implements Runnable {
    private RemoveContext outer;

    RemoveAndRefreshRunnable(RemoveContext remove) {
        this.outer = remove;
    }

    @Override
    public final void run() {
        outer.holder.listener.owner.items.remove(outer.holder.listener.item);
        // 重新刷新列表
        if (outer.holder.listener.owner.items.size() == 0) {
            CListView.getListView(outer.holder.listener.owner.listView).setVisibility(View.GONE);
            CListView.getEmptyView(outer.holder.listener.owner.listView).setVisibility(View.VISIBLE);
            TextView t = (TextView) outer.holder.listener.owner.listView.findViewById(R.id.empty_list_text);
            t.setText(outer.holder.listener.owner.activity.getResources().getString(R.string.page_hasnodata));
        } else {
            CListView.getItemAdapter(outer.holder.listener.owner.listView).notifyDataSetChanged();
        }
    }
}
