/*
 * Sends the registration request from a worker thread. The UserReg URL carries the URL-encoded
 * name and password plus the common parameters, with phone and email added only when non-empty. A
 * successful reply is stored like a login: it becomes the global login string and is saved in the
 * "login" preferences with the password blanked, then the activity returns RESULT_OK and finishes.
 * Failed replies and exceptions go to ActionRunner.showError with the server message or the
 * exception message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2572937.RegActivity;

import java.net.URLEncoder;

final class RegTask implements Runnable {
	private RegClickListener parent;
	private String username;
	private String password;
	private String phone;
	private String email;

	RegTask(RegClickListener regClickListener, String username, String password, String phone, String email) {
		this.parent = regClickListener;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	@Override
	@SuppressWarnings("nls")
	public final void run() {
		try {
			RegActivity activity = this.parent.parent.activity;
			String uin = this.username;
			String password = this.password;
			String phone = this.phone;
			String email = this.email;
			String url = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserReg." + UrlBuilder.pageExtension + "?UserName=" + URLEncoder.encode(uin)
					+ "&PassWord=" + URLEncoder.encode(password) + UrlBuilder.getCommonParams(activity);
			// For name "ann", password "pw", phone "123" and no email, the URL ends
			// "?UserName=ann&PassWord=pw", then the common parameters, then "&UserPhone=123".
			if (phone != null && !phone.equals("")) {
				url += "&UserPhone=" + URLEncoder.encode(phone);
			}
			if (email != null && !email.equals("")) {
				url += "&UserEmail=" + URLEncoder.encode(email);
			}
			ApiResponse response = new ApiResponse(HttpUtil.request(activity, url, 0, false, true));
			if (response.status.success) {
				UrlBuilder.loginString = response.data;
				SharedPreferences preferences = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("loginstr", response.data);
				editor.putString("username", this.username);
				editor.putString("password", "");
				editor.commit();

				this.parent.parent.activity.setResult(Activity.RESULT_OK);
				this.parent.parent.activity.finish();
			} else {
				ActionRunner.showError(this.parent.parent.activity, response.status.message, response.status);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ActionRunner.showError(this.parent.parent.activity, e.getMessage(), null);
		}
	}
}
