/*
 * Shows the status message of an unsuccessful order response. The message is read from the order
 * view's stored response when this runs.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMyOrderView;

final class OrderLoadFailRunnable
  implements Runnable
{
  private OrderLoadRunnable loadRunnable;

  OrderLoadFailRunnable(OrderLoadRunnable loadRunnable)
  {
    this.loadRunnable = loadRunnable;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showError(loadRunnable.orderView, WeShopMyOrderView.getContext(loadRunnable.orderView), WeShopMyOrderView.getResponse(loadRunnable.orderView).status.message);
  }
}
