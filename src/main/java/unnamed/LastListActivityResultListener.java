/*
 * Reloads the latest-messages list from page 1 when a returning screen reports result code 60235.
 * It empties the shared item list, refreshes the adapter so the old rows disappear, resets the
 * page and runs the load runnable on a new thread. Other result codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.view.WeShopMessageLastListView;

public final class LastListActivityResultListener
        implements ActivityResultListener
{
    private WeShopMessageLastListView listView;

    public LastListActivityResultListener(WeShopMessageLastListView listView)
    {
        this.listView = listView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == 60235)
        {
            WeShopMessageLastListView.getItems(listView).clear();
            WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
            WeShopMessageLastListView.setPage(listView, 1);
            new Thread(WeShopMessageLastListView.getLoadRunnable(listView)).start();
        }
    }
}
