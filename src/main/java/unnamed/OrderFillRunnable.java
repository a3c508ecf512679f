package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopMyOrderView;

import java.util.Iterator;

/**
 * Appends the last response's order groups on the UI thread and then clears the loading flag.
 */
public final class OrderFillRunnable
  implements Runnable
{
  private WeShopMyOrderView orderView;

  public OrderFillRunnable(WeShopMyOrderView paramWeShopMyOrderView)
  {
    orderView = paramWeShopMyOrderView;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.getLoadingView(orderView).setVisibility(View.GONE);
    if (WeShopMyOrderView.getResponse(orderView).items.size() > 0)
    {
      Iterator localIterator = WeShopMyOrderView.getResponse(orderView).items.iterator();
      while (localIterator.hasNext())
      {
        OrderGroup localOrderGroup = (OrderGroup)localIterator.next();
        WeShopMyOrderView.getItems(orderView).add(localOrderGroup);
      }
      // Later pages point the adapter at the current list before notifying. Page 1 installs a
      // fresh adapter over it.
      if (WeShopMyOrderView.getPage(orderView) > 1)
      {
        WeShopMyOrderView.getAdapter(orderView).items = WeShopMyOrderView.getItems(orderView);
        WeShopMyOrderView.getAdapter(orderView).notifyDataSetChanged();
      }
      else
      {
        OrderAdapter localOrderAdapter = new OrderAdapter(orderView, WeShopMyOrderView.getContext(orderView), WeShopMyOrderView.getConfig(orderView), WeShopMyOrderView.getItems(orderView));
        WeShopMyOrderView.setListAdapter(orderView, localOrderAdapter);
        WeShopMyOrderView.getListView(orderView).setAdapter(WeShopMyOrderView.getAdapter(orderView));
      }
    }
    // Cleared even when the page was empty, so the next scroll can load again.
    WeShopMyOrderView.setLoading(orderView, false);
  }
}
