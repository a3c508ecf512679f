package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.view.WeShopMyOrderView;

public final class OrderActivityResultListener
  implements ActivityResultListener
{
  private WeShopMyOrderView orderView;

  public OrderActivityResultListener(WeShopMyOrderView paramWeShopMyOrderView)
  {
    orderView = paramWeShopMyOrderView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only result code 60235 reloads. The adapter is not notified here; the fill step replaces it
    // when page 1 arrives.
    if (paramInt2 == 60235)
    {
      WeShopMyOrderView.getItems(orderView).clear();
      WeShopMyOrderView.setPage(orderView, 1);
      new Thread(WeShopMyOrderView.getLoadRunnable(orderView)).start();
    }
  }
}
