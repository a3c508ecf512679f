/*
 * Cancel button of the alert built by WeiboLoadErrorRunnable. It finishes the activity of the
 * detail view that the failed loader belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeiboDetailPageView;

final class LoadErrorCancelListener implements
		DialogInterface.OnClickListener {
	private WeiboLoadErrorRunnable errorOwner;

	LoadErrorCancelListener(WeiboLoadErrorRunnable errorOwner) {
		this.errorOwner = errorOwner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getActivity(this.errorOwner.loader.view).finish();
	}

}
