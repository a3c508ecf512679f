/*
 * Fetches one page of 20 order groups for the session's user on a worker thread, for the order
 * view's current page, and stores the response on the view. Success hands off to finishLoading. An
 * exception clears the loading flag and posts an error runnable carrying the exception through the
 * view's handler.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMyOrderView;

public final class OrderLoadRunnable
  implements Runnable
{
  final WeShopMyOrderView orderView;

  public OrderLoadRunnable(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.setLoading(orderView, true);
    try
    {
      WeShopMyOrderView.setResponse(orderView, ApiClient.fetchOrders(WeShopMyOrderView.getContext(orderView), WeShopMyOrderView.getContext(orderView).session.userId, 20, WeShopMyOrderView.getPage(orderView)));
      if (WeShopMyOrderView.getResponse(orderView).status.success)
      {
        WeShopMyOrderView.finishLoading(orderView);
        return;
      }
      // A failure status is shown on the UI thread; the flag is cleared as on an exception.
      WeShopMyOrderView.setLoading(orderView, false);
      WeShopMyOrderView.getHandler(orderView).post(new OrderLoadFailRunnable(this));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopMyOrderView.setLoading(orderView, false);
      WeShopMyOrderView.getHandler(orderView).post(new OrderErrorRunnable(this, e));
    }
  }
}
