/*
 * Checks on a background thread whether the user is logged in. On a successful reply it copies the
 * login fields into the static fields of MyApplication, and when showDetail is set and a text view
 * or callback was given, it starts a LoadDetailTask. Cancelling this task also cancels the chained
 * detail task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.TextView;

import cn.zhui.client2572937.MyApplication;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LoginCheckTask extends AsyncTask
{
	private Context context;
	private TextView textView;
	private boolean showDetail;
	private DetailCallback callback;
	private LoadDetailTask detailTask;
	/**
	 * Set by loadLoginStatus on the worker thread and read again in onPostExecute.
	 */
	private LoginResult result;

	public LoginCheckTask(Context context, TextView tv, boolean showDetail, DetailCallback callback)
	{
		this.callback = callback;
		this.context = context;
		this.textView = tv;
		this.showDetail = showDetail;
	}

	@Override
	protected final void onCancelled()
	{
		// detailTask is null until onPostExecute has started one.
		if (detailTask != null)
		{
			detailTask.cancel(true);
		}
		super.onCancelled();
	}

	@Override
	protected final Object doInBackground(Object[] arg)
	{
		return loadLoginStatus();
	}

	@Override
	protected final void onPostExecute(Object param)
	{
		LoginResult loginResult = (LoginResult)param;
		// A null result means the request or its parsing threw, so nothing changes.
		if ((loginResult != null) && (loginResult.status.success))
		{
			// result and loginResult are the same object, since doInBackground returns the field.
			MyApplication.isLoggedIn = result.isLoggedIn;
			MyApplication.userId = result.userId;
			MyApplication.userName = result.userName;
			// This branch runs when a text view is present; the branch below runs only when it is
			// null and a callback exists.
			if ((showDetail && (textView != null)))
			{
				detailTask = new LoadDetailTask(context, textView, callback);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					// A new pool for each start. Its unbounded queue keeps it at 3 threads; it shuts
					// down once its task is done.
					ThreadPoolExecutor exec = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
					detailTask.executeOnExecutor(exec);
					exec.shutdown();
				} else {
					detailTask.execute();
				}
			}
			else if (showDetail && callback != null) {
				// Same start as above, with a null text view passed on.
				detailTask = new LoadDetailTask(context, textView, callback);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					ThreadPoolExecutor exec = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
					detailTask.executeOnExecutor(exec);
					exec.shutdown();
				} else {
					detailTask.execute();
				}
			}
		}
		// The superclass runs for every result, including null.
		super.onPostExecute(loginResult);
	}

	private LoginResult loadLoginStatus()
	{
		try
		{
			Context ctx = context;
			StringBuilder sb = new StringBuilder();
			String base = UrlBuilder.getBaseUrl(ctx, "");
			sb.append(base);
			sb.append("/weshop/login/WsUserLoginCheck.").append(UrlBuilder.extension);
			// The common parameters follow the "?" directly.
			sb.append("?").append(UrlBuilder.getCommonParams(ctx));
			String url = sb.toString();
			result = new LoginResult(HttpUtil.request(ctx, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			ActionRunner.showError((Activity) context, e.getMessage(), null);
		}
		// Returns null when the request threw on the first run.
		return result;
	}
}
