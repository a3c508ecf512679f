package unnamed;

import android.view.View;

/** Runs the post's comment action; it is set only when the post has one. */
final class CommentButtonClickListener implements View.OnClickListener {
	private WeiboDetailUpdater owner;

	CommentButtonClickListener(WeiboDetailUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ActionRunner.execute(owner.activity, owner.detail.commentAction, null);
	}
}
