/*
 * Appends the newly loaded page of order groups to the order view's items and displays them. Page
 * 1 creates a new adapter over that list and sets it on the list view. Later pages point the
 * existing adapter at the list and refresh it. The loading footer is hidden first and the loading
 * flag is cleared last, even when the page is empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderFillRunnable
  implements Runnable
{
  private WeShopMyOrderView orderView;

  public OrderFillRunnable(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.getLoadingView(orderView).setVisibility(View.GONE);
    // An empty page adds nothing, but the flag below is still cleared.
    if (WeShopMyOrderView.getResponse(orderView).items.size() > 0)
    {
      Iterator iterator = WeShopMyOrderView.getResponse(orderView).items.iterator();
      while (iterator.hasNext())
      {
        OrderGroup group = (OrderGroup)iterator.next();
        WeShopMyOrderView.getItems(orderView).add(group);
      }
      if (WeShopMyOrderView.getPage(orderView) > 1)
      {
        WeShopMyOrderView.getAdapter(orderView).items = WeShopMyOrderView.getItems(orderView);
        WeShopMyOrderView.getAdapter(orderView).notifyDataSetChanged();
      }
      else
      {
        OrderAdapter adapter = new OrderAdapter(orderView, WeShopMyOrderView.getContext(orderView), WeShopMyOrderView.getConfig(orderView), WeShopMyOrderView.getItems(orderView));
        WeShopMyOrderView.setListAdapter(orderView, adapter);
        WeShopMyOrderView.getListView(orderView).setAdapter(WeShopMyOrderView.getAdapter(orderView));
      }
    }
    WeShopMyOrderView.setLoading(orderView, false);
  }
}
