package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client2572937.view.WeShopCommentListView;

final class CommentFadeOutRunnable implements Runnable
{
	final CommentRemoveTask holder;

	CommentFadeOutRunnable(CommentRemoveTask holder)
	{
		this.holder = holder;
	}

	@Override
	public final void run()
	{
		AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
		anim.setDuration(500L);
		CommentFadeOutListener listener = new CommentFadeOutListener(this);
		anim.setAnimationListener(listener);
		// getChildAt takes a visible-row index, so the first visible position is subtracted:
		// adapter position 7 with first visible 5 is child 2.
		WeShopCommentListView.getListView(this.holder.listener.adapter.commentList).getChildAt(holder.listener.position - WeShopCommentListView.getListView(this.holder.listener.adapter.commentList).getFirstVisiblePosition()).startAnimation(anim);
	}
}
