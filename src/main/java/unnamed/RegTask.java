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

	RegTask(RegClickListener regClickListener, String str, String str2, String str3, String str4) {
		this.parent = regClickListener;
		this.username = str;
		this.password = str2;
		this.phone = str3;
		this.email = str4;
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
			String loginUrl = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserReg." + UrlBuilder.pageExtension + "?UserName=" + URLEncoder.encode(uin)
					+ "&PassWord=" + URLEncoder.encode(password) + UrlBuilder.getCommonParams(activity);
			if (phone != null && !phone.equals("")) {
				loginUrl += "&UserPhone=" + URLEncoder.encode(phone);
			}
			if (email != null && !email.equals("")) {
				loginUrl += "&UserEmail=" + URLEncoder.encode(email);
			}
			ApiResponse response = new ApiResponse(HttpUtil.request(activity, loginUrl, 0, false, true));
			if (response.status.success) {
				UrlBuilder.loginString = response.data;
				SharedPreferences localSharedPreferences = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = localSharedPreferences.edit();
				localEditor.putString("loginstr", response.data);
				localEditor.putString("username", this.username);
				localEditor.putString("password", "");
				localEditor.commit();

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
