/*
 * Closes the message detail panel by sliding it up one screen height over 500 ms and setting it
 * GONE. It reaches the panel through the adapter held by the click listener that opened it.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

final class HideDetailClickListener
  implements View.OnClickListener
{
  private ItemDetailClickListener clickListener;

  HideDetailClickListener(ItemDetailClickListener listener)
  {
    clickListener = listener;
  }

  @Override
  public final void onClick(View v)
  {
    // A negative Y end value moves the panel upward, the reverse of the slide-in that opened it.
    TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -1 * clickListener.adapter.activity.screenHeight);
    animation.setDuration(500L);
    WeShopMessageHistroyListView.getDetailPanel(clickListener.adapter.view).startAnimation(animation);
    WeShopMessageHistroyListView.getDetailPanel(clickListener.adapter.view).setVisibility(View.GONE);
  }
}
