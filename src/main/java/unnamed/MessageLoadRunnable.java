/*
 * Loads one page of message history on a worker thread. It marks the view as loading, asks for 10
 * messages at the view's current page for its action parameter, and stores the result in the view.
 * A successful status is passed to handleHistoryLoaded. A failed status or an exception undoes the
 * page step and posts a fail or error runnable to the UI handler.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

public final class MessageLoadRunnable implements Runnable{
	final WeShopMessageHistroyListView view;
	
	 public MessageLoadRunnable(WeShopMessageHistroyListView weShopMessageHistroyListView) {
		view = weShopMessageHistroyListView;
	}

	@Override
	public final void run()
    {
      // Set first so MessageScrollListener does not start a second load while this one runs. On
      // success the flag stays set until MessageRefreshRunnable clears it.
      WeShopMessageHistroyListView.setLoading(view, true);
      try
      {
        WeShopMessageHistroyListView.setHistory(view, 
        		ApiClient.getMessageHistory(WeShopMessageHistroyListView.getHostActivity(view), 
        				WeShopMessageHistroyListView.getAction(view).actionParam, 10, WeShopMessageHistroyListView.getPage(view)));
        if (!WeShopMessageHistroyListView.getHistory(view).status.success)
        {
          // A failed page is asked for again next time, so the flag is cleared and the page put back.
          WeShopMessageHistroyListView.setLoading(view, false);
          WeShopMessageHistroyListView.setPage(view, WeShopMessageHistroyListView.getPage(view) - 1);
          WeShopMessageHistroyListView.getUiHandler(view).post(new MessageLoadFailRunnable(this));
        }
        else
        	WeShopMessageHistroyListView.handleHistoryLoaded(view);
      }
      catch (Exception e)
      {
        // Same recovery as for a failed status, so after a thrown error the page can also be asked
        // for again.
        WeShopMessageHistroyListView.setLoading(view, false);
        WeShopMessageHistroyListView.setPage(view, WeShopMessageHistroyListView.getPage(view) - 1);
        WeShopMessageHistroyListView.getUiHandler(view).post(new MessageLoadErrorRunnable(this, e));
      }
    }
}
