/*
 * Requests a login code from a worker thread. It sends the URL-encoded phone number to
 * WsUserLoginSendPhoneCode and reads the StatusInfo object of the JSON reply into ActionData. Only
 * when that object reports failure does it post the message to the login view's handler.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopLoginView;

import java.net.URLEncoder;

import org.json.JSONObject;

final class SendPhoneCodeRunnable implements Runnable {
	final PhoneCodeClickListener listener;

	SendPhoneCodeRunnable(PhoneCodeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			String url = UrlBuilder
					.getBaseUrl(WeShopLoginView.getActivity(listener.view), "")
					+ "/weshop/login/WsUserLoginSendPhoneCode."
					+ UrlBuilder.extension
					+ "?phone="
					+ URLEncoder.encode(WeShopLoginView.getPhoneEdit(listener.view).getText().toString())
					+ UrlBuilder.getCommonParams(WeShopLoginView.getActivity(listener.view));
			ActionData result = new ActionData(new JSONObject(HttpUtil.request(
					WeShopLoginView.getActivity(listener.view), url, 0, true, false))
					.getJSONObject("StatusInfo"));
			// A successful reply posts nothing to the UI.
			if (result.success) {
				return;
			}

			WeShopLoginView.getHandler(listener.view).post(
					new ShowPhoneCodeMessageRunnable(this, result));
		} catch (Exception e) {
			// Network and JSON errors are only logged.
			e.printStackTrace();
		}
	}
}
