/*
 * Runnable that asks the CListView to refresh, passing the owning adapter's list view and activity
 * and the id of the entry's data.
 */
package unnamed;

import cn.zhui.client2572937.view.CListView;

final class PostRefreshRunnable implements Runnable {
    private RemoveContext outer;
    private ListEntry entry;

    PostRefreshRunnable(RemoveContext remove, ListEntry e) {
        this.outer = remove;
        this.entry = e;
    }

    @Override
    public final void run() {
        CListView.refresh(this.outer.holder.listener.owner.listView,
                this.outer.holder.listener.owner.activity,
                this.entry.data.id);
    }
}
