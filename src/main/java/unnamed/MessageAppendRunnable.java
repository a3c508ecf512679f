/*
 * Runs on the UI thread after a message is sent successfully. It decides whether the new message
 * shows its time, appends the message to the view's message list, creates or refreshes the list
 * adapter, and clears the input box.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAppendRunnable implements Runnable{
	private MessageSendRunnable parent;
	private MessageResult result;
	MessageAppendRunnable(MessageSendRunnable sendRunnable, MessageResult messageResult) {
		parent = sendRunnable;
		result = messageResult;
	}
	@Override
	public final void run()
    {
      try
      {
    	// With no stored last sent time, l stays 0, so the gap is measured from the epoch and the
    	// time is shown.
    	long l = 0L;
        if ((WeShopMessageHistroyListView.getLastSentTime(parent.owner.view) != null) && (!WeShopMessageHistroyListView.getLastSentTime(parent.owner.view).equals("")))
          l = WeShopMessageHistroyListView.getDateFormat(parent.owner.view).parse(WeShopMessageHistroyListView.getLastSentTime(parent.owner.view)).getTime();
        long l2 = (WeShopMessageHistroyListView.getDateFormat(parent.owner.view).parse(result.item.time).getTime() - l)/1000L/60L;
        // The time is stored before the item's time may be blanked, so the next comparison uses a
        // real timestamp.
        WeShopMessageHistroyListView.setLastSentTime(parent.owner.view, result.item.time);
        // A message sent within 20 minutes of the previous one hides its time. A 15-minute gap
        // gives l2 = 15, so the time is cleared.
        if (l2 < 20L)
          result.item.time = "";
      }
      catch (ParseException e )
      {
        e.printStackTrace();
      }
      WeShopMessageHistroyListView.getMessages(parent.owner.view).add(result.item);
      // The first appended message creates the adapter over the shared messages list; later
      // messages notify the adapter and scroll to the last row.
      if (parent.owner.view.adapter == null)
      {
        parent.owner.view.adapter = new MessageAdapter(parent.owner.view, WeShopMessageHistroyListView.getHostActivity(parent.owner.view), WeShopMessageHistroyListView.getMessages(parent.owner.view));
        WeShopMessageHistroyListView.getListView(parent.owner.view).setAdapter(parent.owner.view.adapter);
      }
      else
      {
        parent.owner.view.adapter.notifyDataSetChanged();
        WeShopMessageHistroyListView.getListView(parent.owner.view).setSelection(WeShopMessageHistroyListView.getMessages(parent.owner.view).size() - 1);
      }
      WeShopMessageHistroyListView.getInputView(parent.owner.view).setMessage("");
    }
}
