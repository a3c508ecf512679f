package unnamed;

import android.view.View;

/** Runs the post's repost action; it is set only when the post has one. */
final class RepostButtonClickListener implements View.OnClickListener {
	private WeiboDetailUpdater owner;

	RepostButtonClickListener(WeiboDetailUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ActionRunner.execute(owner.activity, owner.detail.repostAction, null);
	}
}
