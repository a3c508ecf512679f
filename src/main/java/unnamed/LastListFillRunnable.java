/*
 * Appends the newly loaded page of chat items from the stored response to the list view's items
 * and shows them. On page 1 it creates an adapter over that item list and attaches it to the list.
 * On later pages the existing adapter already shares the list, so it only needs
 * notifyDataSetChanged. The loading footer is hidden first, even when the page is empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class LastListFillRunnable
    implements Runnable
{
    private WeShopMessageLastListView listView;

    public LastListFillRunnable(WeShopMessageLastListView listView)
    {
        this.listView = listView;
    }

    @Override
    public final void run()
    {
        ChatItem item;
        WeShopMessageLastListView.getLoadingView(listView).setVisibility(View.GONE);
        // An empty page adds nothing and leaves any current adapter as it is.
        if (WeShopMessageLastListView.getResponse(listView).items.size() > 0)
        {
            Iterator iterator = WeShopMessageLastListView.getResponse(listView).items.iterator();
            while (iterator.hasNext())
            {
                item = (ChatItem)iterator.next();
                WeShopMessageLastListView.getItems(listView).add(item);
            }
            if (WeShopMessageLastListView.getPage(listView) > 1)
                WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
            else
            {
                LastListAdapter adapter = new LastListAdapter(listView, WeShopMessageLastListView.getActivity(listView), WeShopMessageLastListView.getConfig(listView), WeShopMessageLastListView.getItems(listView));
                WeShopMessageLastListView.setListAdapter(listView, adapter);
                WeShopMessageLastListView.getListView(listView).setAdapter(WeShopMessageLastListView.getAdapter(listView));
            }
        }
    }
}
