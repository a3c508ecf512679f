/*
 * Requests the next page of orders when the list reaches its last row.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopMyOrderView;

public final class OrderScrollListener
  implements ScrollCallback
{
  private WeShopMyOrderView orderView;

  public OrderScrollListener(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    // The saved first position drops repeated events at the same scroll position. With 10 rows and
    // 6 visible, first 4 triggers once and is stored, so another event at 4 does nothing. A load
    // also needs pages left and no load in progress.
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != WeShopMyOrderView.getLastScrollPosition(orderView)))
    {
      WeShopMyOrderView.setLastScrollPosition(orderView, firstVisible);
      if ((WeShopMyOrderView.getPage(orderView) < WeShopMyOrderView.getPageCount(orderView)) && (!WeShopMyOrderView.isLoading(orderView)))
      {
        WeShopMyOrderView.startLoading(orderView);
        WeShopMyOrderView.getLoadingView(orderView).setVisibility(View.VISIBLE);
        new Thread(WeShopMyOrderView.getLoadRunnable(orderView)).start();
      }
    }
  }
}
