/*
 * Holds the views of one comment row so the adapter can find them again without new lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.component.LayoutImageView;
import cn.zhui.client2572937.view.WeShopCommentListView;

public final class CommentViewHolder
{
  ImageView likeIcon;
  TextView nickname;
  ImageView vipIcon;
  TextView content;
  LayoutImageView pictures;
  TextView time;
  TextView likeCount;
  ImageView avatar;

  /**
   * The list view argument is not stored.
   */
  CommentViewHolder(WeShopCommentListView weShopCommentListView)
  {
  }
}
