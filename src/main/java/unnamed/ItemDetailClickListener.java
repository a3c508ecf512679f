/*
 * Opens the detail panel for one message row. It finds the matching message by id in the history
 * view's message list, fills the avatar, title and content views, and slides the panel down from
 * above the screen. The adapter field is package visible, and the animation and hide listeners
 * created here reach the view and the activity through it.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class ItemDetailClickListener
  implements View.OnClickListener
{
  final MessageAdapter adapter;
  private MessageItem item;

  ItemDetailClickListener(MessageAdapter adapter, MessageItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
    // A null list, or a list with no message carrying the clicked item's id, leaves the panel
    // untouched.
    if (WeShopMessageHistroyListView.getMessages(adapter.view) == null)
      return;
    Iterator iterator = WeShopMessageHistroyListView.getMessages(adapter.view).iterator();
    MessageItem message;
    // find the message that belongs to the clicked entry
    do
    {
      if (!iterator.hasNext())
        return;
      message = (MessageItem)iterator.next();
    }
    while (message.id != item.id);
    // The avatar becomes a square three fifths of the screen width. At 1080 px wide, 3 * 1080 / 5
    // gives 648 px, and that same size is requested in the image URL.
    int i = 3 * adapter.activity.screenWidth / 5;
    WeShopMessageHistroyListView.getAvatarView(adapter.view).getLayoutParams().width = i;
    WeShopMessageHistroyListView.getAvatarView(adapter.view).getLayoutParams().height = i;
    WeShopMessageHistroyListView.getAvatarView(adapter.view).setScaleType(ImageView.ScaleType.FIT_XY);
    adapter.activity.imageLoader.loadImage(adapter.activity, ApiClient.getImageUrl(adapter.activity, message.avatarUrl, i, i), WeShopMessageHistroyListView.getAvatarView(adapter.view), adapter.activity.defaultImage, i, i, null, 0);
    WeShopMessageHistroyListView.getTitleView(adapter.view).setText(message.title);
    WeShopMessageHistroyListView.getContentView(adapter.view).setText(message.content);
    WeShopMessageHistroyListView.getDetailPanel(adapter.view).setVisibility(View.VISIBLE);
    // The panel starts one screen height above its place and ends at rest. Its listener turns the
    // arrow.
    TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -1 * adapter.activity.screenHeight, 0.0F);
    animation.setAnimationListener(new ItemDetailAnimationListener(this));
    animation.setDuration(500L);
    WeShopMessageHistroyListView.getDetailPanel(adapter.view).startAnimation(animation);
    // A fresh hide listener is attached each time the panel opens.
    WeShopMessageHistroyListView.getHideButton(adapter.view).setOnClickListener(new HideDetailClickListener(this));
  }
}
