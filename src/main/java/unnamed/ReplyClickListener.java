package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2572937.view.WeShopCommentListView;

final class ReplyClickListener
implements View.OnClickListener
{
  private CommentAdapter holder;
  private CommentItem comment;
  private int position;

  ReplyClickListener(CommentAdapter holder, CommentItem comment, int position)
  {
    this.holder = holder;
    this.comment = comment;
    this.position = position;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopCommentListView.getInputView(this.holder.commentList).setBackgroundResource(2130837573);
    WeShopCommentListView.getInputView(this.holder.commentList).requestFocus();
    // The reply text is "@", the nickname and ":".
    WeShopCommentListView.setReplyText(this.holder.commentList, "@" + this.comment.nickname + ":");
    WeShopCommentListView.getInputView(this.holder.commentList).setText(WeShopCommentListView.getReplyText(this.holder.commentList));
    // 2 + nickname length equals the reply text's length, which puts the cursor at the end:
    // "@Ann:" gives 5.
    WeShopCommentListView.getInputView(this.holder.commentList).setSelection(2 + this.comment.nickname.length());
    ((InputMethodManager)WeShopCommentListView.getInputView(this.holder.commentList).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getInputView(this.holder.commentList), 0);
    // The target ids are read from items at the stored position, not from comment, so both must
    // refer to the same entry.
    WeShopCommentListView.setReplyCommentId(this.holder.commentList, ((CommentItem)this.holder.items.get(this.position)).id);
    WeShopCommentListView.setReplyUserId(this.holder.commentList, ((CommentItem)this.holder.items.get(this.position)).userId);
  }
}
