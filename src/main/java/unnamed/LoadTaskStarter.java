/*
 * Starts the page's data loading when it resumes. Without a login it runs LoginCheckTask, which
 * starts the detail load itself after a successful check; with a login it starts LoadDetailTask
 * directly, and only when showDetail is set. Each task is stored on the page before it starts, so
 * the page keeps a reference to the running task.
 */
package unnamed;

import android.os.Build;

import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LoadTaskStarter implements ActionCallback {
	private WeShopDetailPageView view;
	private WeShopItemInfo loader;

	public LoadTaskStarter(WeShopDetailPageView view, WeShopItemInfo loader)
	{
		this.view = view;
		this.loader = loader;
	}

	@Override
	public final void onResume()
	{
		// The login check runs on each resume without a login, even when showDetail is false.
		if (!MyApplication.isLoggedIn)
		{
			LoginCheckTask loginTask = new LoginCheckTask(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getCartCountView(this.view), this.loader.config.showDetail, null);
			// The task is stored first and then read back to start it, so the page holds the same
			// instance that runs.
			WeShopDetailPageView.setLoginCheckTask(this.view, loginTask);
			// executeOnExecutor exists from API 11. Each start builds its own pool, and the
			// unbounded queue keeps it at 3 threads; it shuts down once its task is done.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				ThreadPoolExecutor exec = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
				WeShopDetailPageView.getLoginCheckTask(this.view).executeOnExecutor(exec);
				exec.shutdown();
			} else {
				// Before API 11 plain execute() is the only choice.
				WeShopDetailPageView.getLoginCheckTask(this.view).execute();
			}
		} else	{
			// With a login and showDetail false, nothing is started.
			if (this.loader.config.showDetail) {
				LoadDetailTask detailTask = new LoadDetailTask(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getCartCountView(this.view), null);
				WeShopDetailPageView.setLoadDetailTask(this.view, detailTask);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					ThreadPoolExecutor exec = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
					WeShopDetailPageView.getLoadDetailTask(this.view).executeOnExecutor(exec);
					exec.shutdown();
				} else {
					WeShopDetailPageView.getLoadDetailTask(this.view).execute();
				}
			}
		}
	}
}
