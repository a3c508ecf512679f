/*
 * Click listener for one logistic option. It marks only its own entry as selected among all
 * options, redraws the option row, and starts a worker thread running LogisticFetchRunnable, which
 * reads logisticView and entry from this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopLogisticView;

import java.util.List;

public final class LogisticRefreshListener implements View.OnClickListener{
	final WeShopLogisticView logisticView;
	private List items;
	final ActionItem entry;
	 public LogisticRefreshListener(WeShopLogisticView weshopLogisticView,
			List items2, ActionItem w) {
		logisticView = weshopLogisticView;
		items = items2;
		entry = w;
	}
	@Override
	public final void onClick(View v) {
        for (int i = 0; i < items.size(); i++)
          ((ActionItem)items.get(i)).selected = false;
        entry.selected = true;
        logisticView.showOptions(items, WeShopLogisticView.getOptionLayout(logisticView));
        new Thread(new LogisticFetchRunnable(this)).start();
      }
}
