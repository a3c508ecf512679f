/*
 * Starts a reply to a comment when its reply control is tapped. It fills the comment input with an
 * "@name:" prefix, puts the cursor after it and opens the keyboard, and stores the reply target's
 * ids on the list view for sending.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopCommentListView;

final class ReplyClickListener
implements View.OnClickListener
{
  private CommentAdapter holder;
  private Comment comment;
  private int position;

  ReplyClickListener(CommentAdapter holder, Comment comment, int position)
  {
    this.holder = holder;
    this.comment = comment;
    this.position = position;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopCommentListView.getCommentInput(this.holder.commentList).setBackgroundResource(R.drawable.box_input_reply);
    WeShopCommentListView.getCommentInput(this.holder.commentList).requestFocus();
    // The prefix is stored so the list view can compare it with the input later.
    WeShopCommentListView.setReplyPrefix(this.holder.commentList, "@" + this.comment.nickname + ":");
    WeShopCommentListView.getCommentInput(this.holder.commentList).setText(WeShopCommentListView.getReplyPrefix(this.holder.commentList));
    // For the nickname "ann" the prefix "@ann:" is 5 characters, and 2 + 3 puts the cursor at its
    // end.
    WeShopCommentListView.getCommentInput(this.holder.commentList).setSelection(2 + this.comment.nickname.length());
    ((InputMethodManager)WeShopCommentListView.getCommentInput(this.holder.commentList).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentInput(this.holder.commentList), 0);
    // Both ids come from the adapter's item at this position, not from the comment field.
    WeShopCommentListView.setReplyToId(this.holder.commentList, ((Comment)this.holder.items.get(this.position)).commentId);
    WeShopCommentListView.setReplyUserId(this.holder.commentList, ((Comment)this.holder.items.get(this.position)).userId);
  }
}
