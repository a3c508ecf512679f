/*
 * Shows the message of an exception thrown while loading the latest messages. The load runnable
 * posts it through the list view's handler, and it uses the list view's activity.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMessageLastListView;

final class LastListErrorRunnable
        implements Runnable
{
    private Exception exception;
    private LastListLoadRunnable loadRunnable;

    LastListErrorRunnable(LastListLoadRunnable loadRunnable, Exception exception)
    {
        this.loadRunnable = loadRunnable;
        this.exception = exception;
    }

    @Override
    public final void run()
    {
        WeShopMessageLastListView.showError(loadRunnable.view, WeShopMessageLastListView.getActivity(loadRunnable.view), exception.getMessage());
    }
}
