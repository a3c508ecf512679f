/*
 * Shows the status message of a response that came back without success. The response is read from
 * the list view at run time, and the load runnable posts this through the view's handler.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMessageLastListView;

final class LastListFailRunnable
        implements Runnable
{
    private LastListLoadRunnable loadRunnable;

    LastListFailRunnable(LastListLoadRunnable loadRunnable)
    {
        this.loadRunnable = loadRunnable;
    }

    @Override
    public final void run()
    {
        WeShopMessageLastListView.showError(loadRunnable.view, WeShopMessageLastListView.getActivity(loadRunnable.view), WeShopMessageLastListView.getResponse(loadRunnable.view).status.message);
    }
}
