/*
 * Merges a loaded history page into the view's message list on the UI thread. Page items are
 * inserted one by one at the front, and a message's time is blanked when it is within 20 minutes
 * of the message inserted just before it. A placeholder is put back on top when more pages exist.
 * Afterwards the adapter is created or refreshed, the loading flag is cleared, and the page and
 * page count are copied from the response.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class MessageRefreshRunnable implements Runnable{
	private WeShopMessageHistroyListView view;
	
	public MessageRefreshRunnable(WeShopMessageHistroyListView historyView) {
		this.view = historyView;
	}

	@Override
	public final void run()
    {
      // drop the "load more" placeholder entry
      if ((WeShopMessageHistroyListView.getMessages(view).size() > 0) && (WeShopMessageHistroyListView.getMessages(view).get(0).id == 0L))
        WeShopMessageHistroyListView.getMessages(view).remove(0);
      if (WeShopMessageHistroyListView.getHistory(view).items.size() > 0)
      {
        // On the first page both time markers start from the first item, so older pages and newly
        // sent messages are compared with it.
        if (WeShopMessageHistroyListView.getPage(view) == 1)
        {
          WeShopMessageHistroyListView.setEarliestTime(view, WeShopMessageHistroyListView.getHistory(view).items.get(0).time);
          WeShopMessageHistroyListView.setLastSentTime(view, WeShopMessageHistroyListView.getHistory(view).items.get(0).time);
        }
        for (int i = 0; i < WeShopMessageHistroyListView.getHistory(view).items.size(); i++) {
          MessageItem item = WeShopMessageHistroyListView.getHistory(view).items.get(i);
          try {
            // Minutes from the item inserted before to this one, which is older. For 10:30 and
            // 10:15 this gives 15, so the time header is hidden. earliestTime then moves to this
            // item.
            long minutesApart = (WeShopMessageHistroyListView.getDateFormat(view).parse(WeShopMessageHistroyListView.getEarliestTime(view)).getTime() - WeShopMessageHistroyListView.getDateFormat(view).parse(item.time).getTime())/1000L/60L;
            WeShopMessageHistroyListView.setEarliestTime(view, item.time);
            if (minutesApart < 20L)
              item.time = "";
          }
          catch (ParseException e){
            e.printStackTrace();
          }
          // Inserting at index 0 reverses the page, so its first item ends up lowest, just above
          // the messages already shown.
          WeShopMessageHistroyListView.getMessages(view).add(0, WeShopMessageHistroyListView.getHistory(view).items.get(i));
        }
        // The placeholder goes back only while pages remain, so after the last page no "load
        // earlier" row is shown.
        if (WeShopMessageHistroyListView.getHistory(view).paging.pageCount > WeShopMessageHistroyListView.getPage(view))
        {
          MessageItem loadMoreItem = new MessageItem();

          WeShopMessageHistroyListView.getMessages(view).add(0, loadMoreItem);
        }
        if (WeShopMessageHistroyListView.getPage(view) > 1)
        {
          view.adapter = (MessageAdapter) WeShopMessageHistroyListView.getListView(view).getAdapter();
          view.adapter.items = WeShopMessageHistroyListView.getMessages(view);
          view.adapter.notifyDataSetChanged();
          // Selecting the page's item count keeps the user near where they were. With 10 new rows
          // after the placeholder at 0, position 10 is the newest of them.
          WeShopMessageHistroyListView.getListView(view).setSelection(WeShopMessageHistroyListView.getHistory(view).items.size());
        }
        else
        {
          view.adapter = new MessageAdapter(view, WeShopMessageHistroyListView.getHostActivity(view), WeShopMessageHistroyListView.getMessages(view));
          WeShopMessageHistroyListView.getListView(view).setAdapter(view.adapter);
          // The first page scrolls to the end, where the newest messages are.
          WeShopMessageHistroyListView.getListView(view).setSelection(view.adapter.getCount());
        }
      }
      // These lines run even when the page is empty, so a placeholder removed above is not
      // restored.
      WeShopMessageHistroyListView.setLoading(view, false);
      WeShopMessageHistroyListView.setPageCount(view, WeShopMessageHistroyListView.getHistory(view).paging.pageCount);
      WeShopMessageHistroyListView.setPage(view, WeShopMessageHistroyListView.getHistory(view).paging.page);
    }
}
