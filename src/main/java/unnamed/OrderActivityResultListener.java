/*
 * Restarts the order list from page 1 when a returning screen reports result code 60235. It clears
 * the items, resets the page and runs the load runnable on a new thread. Other result codes leave
 * the list unchanged.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.view.WeShopMyOrderView;

public final class OrderActivityResultListener
  implements ActivityResultListener
{
  private WeShopMyOrderView orderView;

  public OrderActivityResultListener(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 60235)
    {
      WeShopMyOrderView.getItems(orderView).clear();
      WeShopMyOrderView.setPage(orderView, 1);
      new Thread(WeShopMyOrderView.getLoadRunnable(orderView)).start();
    }
  }
}
