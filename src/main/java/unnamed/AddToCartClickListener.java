/*
 * Opens the item's option panel on the first tap and adds the chosen option to the cart on a later
 * tap. It reads panel, arrow and task state through static accessors on WeShopDetailPageView, and
 * the network step runs on a new thread through AddToCartRunnable.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class AddToCartClickListener
implements View.OnClickListener
{
  final WeShopDetailPageView view;

  public AddToCartClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View view)
  {
    // The first branch only opens the panel and returns, so a tap never adds to the cart while the
    // panel is hidden.
    if (WeShopDetailPageView.isSkuPanelHidden(this.view))
    {
      WeShopDetailPageView.getSkuPanel(this.view).setVisibility(View.VISIBLE);
      // View.setRotation exists only from API 11, so older devices open the panel without turning
      // the arrow.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        WeShopDetailPageView.getArrowView(this.view).setRotation(180.0F);
      // The panel's current height, made non-negative, and the value 15 are passed to
      // ExpandAnimTask.
      new ExpandAnimTask(this.view).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getSkuPanel(this.view).getHeight())), Integer.valueOf(15) });
      return;
    }

    // Panel already open: add the selection to the cart in the background
    Thread t = new Thread(new AddToCartRunnable(this));
    // The request runs off the UI thread; its results come back through the page's handler.
    t.start();
  }
}
