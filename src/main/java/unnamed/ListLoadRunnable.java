/*
 * Loads one page of the list on a background thread and hands the outcome to the UI thread through
 * the list view's handler. A successful status triggers the list update, and a failed status posts
 * its message and actions. A thrown exception clears the loading flag and posts an error dialog
 * that offers a retry.
 */
package unnamed;

import cn.zhui.client2572937.view.CListFullView;

public final class ListLoadRunnable implements Runnable
{
    /**
     * Package-visible so that the posted runnables can reach the same list view.
     */
    final CListFullView listView;

    public ListLoadRunnable(CListFullView view)
    {
        listView = view;
    }

    public final void run()
    {
        // The loading flag keeps the scroll listener from starting a second page load while this
        // one runs.
        CListFullView.setLoading(this.listView, true);

        try
        {
            CListFullView.setData(this.listView, ApiClient.loadList(CListFullView.getActivity(this.listView), CListFullView.getSource(this.listView), "", CListFullView.getPage(this.listView), 0, CListFullView.isForceReload(this.listView)));
            CListFullView.setFirstLoad(this.listView, false);

            if (!CListFullView.getData(this.listView).status.success)
            {
                ActionData actionData = CListFullView.getData(this.listView).status;
                String error = CListFullView.getData(this.listView).status.message;

                // UI changes are posted because this method runs off the main thread.
                CListFullView.getHandler(this.listView).post(new ListPostRunnable(this, actionData, error));
            }
            else
            {
                CListFullView.postListUpdate(this.listView);
            }
        }
        catch (final Exception ex)
        {
            CListFullView.setLoading(this.listView, false);
            CListFullView.getHandler(this.listView).post(new LoadErrorRunnable(this, ex));
        }
    }
}
