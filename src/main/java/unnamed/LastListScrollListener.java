/*
 * Starts loading the next page of latest messages when the list is scrolled to its last row.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopMessageLastListView;

public final class LastListScrollListener
    implements ScrollCallback
{
    private WeShopMessageLastListView listView;

    public LastListScrollListener(WeShopMessageLastListView listView)
    {
        this.listView = listView;
    }

    @Override
    public final void onScroll(int firstVisible, int visibleCount, int totalCount)
    {
        // A load needs a list longer than what is visible, the last row on screen, pages left and
        // no load running. For example, first 12 plus 8 visible equals 20 total on page 1 of 3, so
        // a load starts.
        if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (WeShopMessageLastListView.getPage(listView) < WeShopMessageLastListView.getPageCount(listView)) && (!WeShopMessageLastListView.isLoading(listView)))
        {
            WeShopMessageLastListView.startLoading(listView);
            WeShopMessageLastListView.getLoadingView(listView).setVisibility(View.VISIBLE);
            new Thread(WeShopMessageLastListView.getLoadRunnable(listView)).start();
        }
    }
}
