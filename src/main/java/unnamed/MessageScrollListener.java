/*
 * Starts loading the next history page when the list reaches its top.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

public final class MessageScrollListener implements AbsListView.OnScrollListener{
	private WeShopMessageHistroyListView view;	 
	public MessageScrollListener(WeShopMessageHistroyListView weShopMessageHistroyListView) {
		view = weShopMessageHistroyListView;
	}
	@Override
	public void onScroll(AbsListView listView, int firstVisible, int visibleCount, int totalCount)
	  {
	    // load the next page once the list is scrolled to its top
	    if ((WeShopMessageHistroyListView.getPage(view) < WeShopMessageHistroyListView.getPageCount(view)) && (!WeShopMessageHistroyListView.isLoading(view)) && (firstVisible == 0))
	    {
	      // The page check stops a load past the last page, and the loading check stops a second
	      // load running at the same time. nextPage runs before the thread starts, and
	      // MessageLoadRunnable lowers the page by one if the load fails.
	      WeShopMessageHistroyListView.nextPage(view);
	      new Thread(WeShopMessageHistroyListView.getLoadRunnable(view)).start();
	    }
	  }
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
