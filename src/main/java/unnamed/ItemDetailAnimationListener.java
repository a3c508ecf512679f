/*
 * Turns the detail panel's arrow while the slide-in animation runs: 180 degrees when it starts and
 * 360 when it ends, so the arrow returns to its starting direction.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

final class ItemDetailAnimationListener
  implements Animation.AnimationListener
{
  private ItemDetailClickListener clickListener;

  ItemDetailAnimationListener(ItemDetailClickListener listener)
  {
    clickListener = listener;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // View.setRotation exists only from API 11, so older devices skip the arrow turn.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getArrowView(clickListener.adapter.view).setRotation(360.0F);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getArrowView(clickListener.adapter.view).setRotation(180.0F);
  }
}
