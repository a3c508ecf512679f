package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2572937.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
	final LoginClickListener listener;
	private String username;
	private String password;

	LoginTask(LoginClickListener loginClickListener, String str, String str2) {
		this.listener = loginClickListener;
		this.username = str;
		this.password = str2;
	}

	@Override
	public final void run() {
		try {
			LoginActivity loginActivity = this.listener.parent.activity;
			String uin = this.username;
			String password = this.password;
			String loginUrl = UrlBuilder.getBaseUrl(loginActivity, "") + "/passport/UserLogin." + UrlBuilder.pageExtension + "?u=" + URLEncoder.encode(uin)
					+ "&p=" + URLEncoder.encode(password) + UrlBuilder.getCommonParams(loginActivity);
			ApiResponse response = new ApiResponse(HttpUtil.request(loginActivity, loginUrl, 0, false, true));
			if (response.status.success) {
				UrlBuilder.loginString = response.data;
				SharedPreferences localSharedPreferences = this.listener.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = localSharedPreferences.edit();
				localEditor.putString("loginstr", response.data);
				localEditor.putString("username", this.username);
				localEditor.putString("password", "");
				localEditor.commit();

				this.listener.parent.activity.setResult(Activity.RESULT_OK);
				this.listener.parent.activity.finish();
				return;
			}

			LoginActivity.getHandler(this.listener.parent.activity).post(new LoginResultRunnable(this, response));
		} catch (Exception e) {
			LoginActivity.getHandler(this.listener.parent.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
