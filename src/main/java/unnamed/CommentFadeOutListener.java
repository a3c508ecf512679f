/*
 * Removes a comment from the list once its fade-out animation ends, and reaches the list through
 * the chain runnable, task, listener and adapter.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2572937.view.WeShopCommentListView;

final class CommentFadeOutListener implements Animation.AnimationListener
{
	private CommentFadeOutRunnable runnable;

	CommentFadeOutListener(CommentFadeOutRunnable runnable)
	{
		this.runnable = runnable;
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}
	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		// remove(Object) takes out the first element equal to the comment.
		WeShopCommentListView.getComments(this.runnable.task.listener.adapter.commentList).remove(this.runnable.task.listener.comment);
		// The adapter is notified only after the removal, so the redrawn list no longer has the
		// row.
		WeShopCommentListView.getCommentAdapter(this.runnable.task.listener.adapter.commentList).notifyDataSetChanged();
	}
}
