/*
 * Fetches one page of 20 latest messages on a worker thread for the list view's current page and
 * stores the response on the view. The loading flag is set before the request. On a failure status
 * or an exception the flag is cleared and an error runnable is posted through the view's handler.
 * On success, finishLoading on the view takes over.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMessageLastListView;

public final class LastListLoadRunnable
        implements Runnable
{
    final WeShopMessageLastListView view;

    public LastListLoadRunnable(WeShopMessageLastListView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        WeShopMessageLastListView.setLoading(view, true);
        try
        {
            WeShopMessageLastListView.setResponse(view, ApiClient.loadLastMessages(WeShopMessageLastListView.getActivity(view), 20, WeShopMessageLastListView.getPage(view)));
            if (!WeShopMessageLastListView.getResponse(view).status.success)
            {
                WeShopMessageLastListView.setLoading(view, false);
                WeShopMessageLastListView.getHandler(view).post(new LastListFailRunnable(this));
            }
            else
                WeShopMessageLastListView.finishLoading(view);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            WeShopMessageLastListView.setLoading(view, false);
            WeShopMessageLastListView.getHandler(view).post(new LastListErrorRunnable(this, e));
        }
    }
}
