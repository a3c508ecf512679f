/*
 * Loads the next page when the user scrolls to the bottom of the list, as long as pages remain and
 * no load is in progress. The page is fetched on a new thread while a footer is shown.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListFullView;

public final class ListScrollListener implements OnListScrollListener
{
    private CListFullView listView;

    public ListScrollListener(CListFullView view)
    {
        listView = view;
    }

    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // reached the end of the list: load the next page if there is one
        if (totalItemCount > visibleItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastScrollPosition(this.listView))
        {
            // The position is recorded first, so repeated callbacks at the same bottom position
            // run this check only once, even when no page is left. For example, with 20 items, 8
            // visible and the first visible at 12, the check runs once.
            CListFullView.setLastScrollPosition(this.listView, firstVisibleItem);

            if (CListFullView.getPage(this.listView) < CListFullView.getPageCount(this.listView) && !CListFullView.isLoading(this.listView))
            {
                // Refresh is turned off so that the update appends the new page instead of
                // clearing the list.
                CListFullView.setRefresh(this.listView, false);
                CListFullView.nextPage(this.listView);
                CListFullView.getFooterView(this.listView).setVisibility(View.VISIBLE);
                new Thread(CListFullView.getLoadRunnable(this.listView)).start();
            }
        }
    }
}
