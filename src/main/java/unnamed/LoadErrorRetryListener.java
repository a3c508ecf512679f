/*
 * Retry button of the alert built by WeiboLoadErrorRunnable. It runs the view's load runnable
 * again on a new thread and shows the progress dialog while that runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeiboDetailPageView;

final class LoadErrorRetryListener implements
		DialogInterface.OnClickListener {
	private WeiboLoadErrorRunnable errorOwner;

	LoadErrorRetryListener(WeiboLoadErrorRunnable errorOwner) {
		this.errorOwner = errorOwner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(WeiboDetailPageView.getLoadRunnable(this.errorOwner.loader.view)).start();
		WeiboDetailPageView.getProgressDialog(this.errorOwner.loader.view).show();
	}

}
