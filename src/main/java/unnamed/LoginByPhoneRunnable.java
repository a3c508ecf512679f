/*
 * Builds the phone login URL from the URL-encoded phone and code fields, sends it with
 * HttpUtil.request and parses the reply into LoginResult, all on a worker thread. It then posts a
 * success or failure runnable to the login view's handler so the UI work runs on that handler's
 * thread.
 */
package unnamed;

import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginByPhoneRunnable implements Runnable {
	final LoginByPhoneClickListener listener;

	LoginByPhoneRunnable(LoginByPhoneClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			String url = UrlBuilder
					.getBaseUrl(WeShopLoginView.getActivity(listener.view), "")
					+ "/weshop/login/WsUserLoginByPhone."
					+ UrlBuilder.extension
					+ "?phone="
					+ URLEncoder.encode(WeShopLoginView.getPhoneEdit(listener.view).getText().toString())
					+ "&code="
					+ URLEncoder.encode(WeShopLoginView.getCodeEdit(listener.view).getText().toString())
					+ UrlBuilder.getCommonParams(WeShopLoginView.getActivity(listener.view));
			LoginResult result = new LoginResult(HttpUtil.request(
					WeShopLoginView.getActivity(listener.view), url, 0, true, false));
			if (result.status.success) {
				// The user id is stored globally here, on the worker thread, before the success
				// runnable runs.
				MyApplication.userId = result.userId;
				WeShopLoginView.getHandler(listener.view).post(
						new LoginSuccessRunnable(this, result));
			} else {
				// A failed login posts the failure runnable instead.
				WeShopLoginView.getHandler(listener.view).post(
						new LoginFailureRunnable(this, result));
			}
		} catch (Exception e) {
			// Network and parsing failures are only logged; no runnable is posted in that case.
			e.printStackTrace();
		}
	}
}
