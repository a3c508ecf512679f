/*
 * Applies a fetched logistic result on the UI thread. For a successful result it walks the items
 * in order and gives each new day a date label, turning the label into "today" or "yesterday" when
 * the date matches. It then pushes the items to the adapter and shows how long ago the last item
 * happened. The view's last year, month and day fields carry the day of the previous labelled item
 * from one pass of the loop to the next. A failed status posts a LogisticFailRunnable instead.
 */
package unnamed;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticParseRunnable implements Runnable{
	final LogisticFetchRunnable parent;
	final LogisticResult result;
	LogisticParseRunnable(LogisticFetchRunnable logisticFetchRunnable,
			LogisticResult result2) {
		parent = logisticFetchRunnable;
		result = result2;
	}
	@Override
	public final void run()
	{
	  if (this.result.status.success)
	  {
	      for (int i = 0; i < this.result.body.items.size(); i++)
	        try
	        {
	          LogisticItem item = (LogisticItem)this.result.body.items.get(i);
	          Date date = WeShopLogisticView.getDateFormat(parent.parent.logisticView).parse(item.time);
	          // The first item always opens a day. A later item gets an empty label when it falls
	          // on the same day as the last labelled one; otherwise it opens a new day and updates
	          // the stored day.
	          if (i == 0)
	          {
	            WeShopLogisticView.setLastYear(parent.parent.logisticView, date.getYear());
	            WeShopLogisticView.setLastMonth(parent.parent.logisticView, date.getMonth());
	            WeShopLogisticView.setLastDay(parent.parent.logisticView, date.getDate());
	            // Takes the text between the first "-" and the first space, so a time laid out as
	            // year-month-day then hour gives the month-day part.
	            item.label = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
	          }
	          else
	          {
	            if ((WeShopLogisticView.getLastYear(parent.parent.logisticView) == date.getYear()) && (WeShopLogisticView.getLastMonth(parent.parent.logisticView) == date.getMonth()) && (WeShopLogisticView.getLastDay(parent.parent.logisticView) == date.getDate()))
	            {
	              item.label = "";
	            }
	            else
	            {
	              WeShopLogisticView.setLastYear(parent.parent.logisticView, date.getYear());
	              WeShopLogisticView.setLastMonth(parent.parent.logisticView, date.getMonth());
	              WeShopLogisticView.setLastDay(parent.parent.logisticView, date.getDate());
	              item.label = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
	            }
	          }
	            // The newest day's label is tested too, so today's events are headed "today".
	            if (!item.label.equals(""))
	            {
	              Date date1 = new Date();
	              if ((date.getYear() == date1.getYear()) && (date.getMonth() == date1.getMonth()) && (date.getDate() == date1.getDate()))
	                item.label = WeShopLogisticView.getHostActivity(parent.parent.logisticView).getString(R.string.logistic_today);
	              // If the item's date plus one day matches today, the item was yesterday.
	              DateCalendar calendar = new DateCalendar(date);
	              calendar.addDays(1);
	              if ((calendar.getYear() == date1.getYear()) && (calendar.getMonth() == date1.getMonth()) && (calendar.getDay() == date1.getDate()))
	                item.label = WeShopLogisticView.getHostActivity(parent.parent.logisticView).getString(R.string.logistic_yesterday);
	            }
	        }
	        catch (ParseException e)
	        {
	          // An item whose time fails to parse keeps its label as it was, and the loop moves on
	          // to the next item.
	          e.printStackTrace();
	        }
	    WeShopLogisticView.getLogisticAdapter(parent.parent.logisticView).setItems(result.body.items);
	    WeShopLogisticView.getLogisticAdapter(parent.parent.logisticView).notifyDataSetChanged();
	    try
	    {
	      // With no items, the elapsed text is left unchanged.
	      if (this.result.body.items.size() > 0)
	      {
	        Date date = new Date();
	        // The stored day fields are overwritten with today's date here, so after this run they
	        // no longer hold the last labelled day.
	        WeShopLogisticView.setLastYear(parent.parent.logisticView, date.getYear());
	        WeShopLogisticView.setLastMonth(parent.parent.logisticView, date.getMonth());
	        WeShopLogisticView.setLastDay(parent.parent.logisticView, date.getDate());
	        Date date1 = WeShopLogisticView.getDateFormat(parent.parent.logisticView).parse(((LogisticItem)result.body.items.get(result.body.items.size() - 1)).time);
	        // l1 is the whole days and l2 the leftover hours between now and the last item's time.
	        // For a 50-hour gap, l1 = 2 and l2 = 50 - 48 = 2; these fill the "#" and "*" in
	        // logistic_elapsed.
	        long l1 = (date.getTime() - date1.getTime()) / 1000L / 24L / 60L / 60L;
	        long l2 = (date.getTime() - date1.getTime()) / 1000L / 60L / 60L - l1 * 24L;
	        WeShopLogisticView.getElapsedView(parent.parent.logisticView).setText(WeShopLogisticView.getHostActivity(parent.parent.logisticView).getString(R.string.logistic_elapsed).replace("#", String.valueOf(l1)).replace("*", String.valueOf(l2)));
	      }
	    }
	    catch (ParseException e)
	    {
	      e.printStackTrace();
	    }
	  }
	  else
	  {
	    WeShopLogisticView.getUiHandler(parent.parent.logisticView).post(new LogisticFailRunnable(this));
	  }
	}

}
