/*
 * Requests the server logout and posts the resulting status to UserInfoView.onLoggedOut through a
 * handler; any exception is logged and passed on as a null status.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import cn.zhui.client2572937.view.UserInfoView;

/** Ends the session on the server (WsUserLogout), then hands the answer to the user centre. */
public final class UserLogoutTask implements Runnable {
	private final UserInfoView view;
	/**
	 * Bound to the looper of the thread that builds the task, so the callback runs there rather
	 * than on the thread that calls run.
	 */
	private final Handler handler = new Handler();

	public UserLogoutTask(UserInfoView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		ActionData status;
		try {
			Context context = view.getContext();
			String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/login/WsUserLogout." + UrlBuilder.extension + "?"
					+ UrlBuilder.getCommonParams(context);
			status = new ApiResponse(HttpUtil.request(context, url, 0, false, false)).status;
		} catch (Exception e) {
			ApiClient.logError("UserLogoutTask", "logout failed", e);
			status = null;
		}
		final ActionData answer = status;
		handler.post(new Runnable() {
			@Override
			public void run() {
				UserInfoView.onLoggedOut(view, answer);
			}
		});
	}
}
