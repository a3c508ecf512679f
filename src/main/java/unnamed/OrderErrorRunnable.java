/*
 * Shows the message of an exception caught by the order load runnable. It is posted through the
 * order view's handler and uses the view's context.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMyOrderView;

final class OrderErrorRunnable
  implements Runnable
{
  private Exception exception;
  private OrderLoadRunnable loadRunnable;

  OrderErrorRunnable(OrderLoadRunnable loadRunnable, Exception exception)
  {
    this.loadRunnable = loadRunnable;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showError(loadRunnable.orderView, WeShopMyOrderView.getContext(loadRunnable.orderView), exception.getMessage());
  }
}
