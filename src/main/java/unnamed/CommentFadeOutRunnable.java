/*
 * Fades a comment row out over half a second, and leaves removing the comment from the data to
 * CommentFadeOutListener when the animation ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client2572937.view.WeShopCommentListView;

final class CommentFadeOutRunnable implements Runnable
{
	final CommentRemoveTask task;

	CommentFadeOutRunnable(CommentRemoveTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		// The alpha goes from fully opaque to fully transparent.
		AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
		anim.setDuration(500L);
		CommentFadeOutListener listener = new CommentFadeOutListener(this);
		anim.setAnimationListener(listener);
		// ListView children are only the visible rows: position 12 with first visible position 10
		// gives child 2. The row must be on screen.
		WeShopCommentListView.getListView(this.task.listener.adapter.commentList).getChildAt(task.listener.position - WeShopCommentListView.getListView(this.task.listener.adapter.commentList).getFirstVisiblePosition()).startAnimation(anim);
	}
}
