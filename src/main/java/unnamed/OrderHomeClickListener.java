/*
 * Goes back to the main screen and reuses an existing instance. CLEAR_TOP finishes the activities
 * above it, and SINGLE_TOP delivers the intent to that instance instead of starting a new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.main;
import cn.zhui.client2572937.view.WeShopMyOrderView;

public final class OrderHomeClickListener 
  implements View.OnClickListener
{
  private WeShopMyOrderView orderView;

  public OrderHomeClickListener(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(WeShopMyOrderView.getContext(orderView), main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getContext(orderView).startActivity(intent);
  }
}
