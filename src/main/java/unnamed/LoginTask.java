/*
 * Runs the login request off the UI thread. It builds a UserLogin URL from the URL-encoded
 * username and password plus the common parameters, then parses the reply as an ApiResponse. On
 * success it stores the returned login string globally and in the "login" preferences, blanks the
 * saved password, sets RESULT_OK and finishes LoginActivity. Failed replies and exceptions are
 * posted to the activity handler so the UI thread reports them.
 */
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

	LoginTask(LoginClickListener loginClickListener, String username, String password) {
		this.listener = loginClickListener;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void run() {
		try {
			LoginActivity loginActivity = this.listener.parent.activity;
			String uin = this.username;
			String password = this.password;
			// For user "bob" and password "a b" the query begins "?u=bob&p=a+b", followed by the
			// common parameters.
			String loginUrl = UrlBuilder.getBaseUrl(loginActivity, "") + "/passport/UserLogin." + UrlBuilder.pageExtension + "?u=" + URLEncoder.encode(uin)
					+ "&p=" + URLEncoder.encode(password) + UrlBuilder.getCommonParams(loginActivity);
			ApiResponse response = new ApiResponse(HttpUtil.request(loginActivity, loginUrl, 0, false, true));
			if (response.status.success) {
				UrlBuilder.loginString = response.data;
				SharedPreferences preferences = this.listener.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("loginstr", response.data);
				editor.putString("username", this.username);
				editor.putString("password", "");
				editor.commit();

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
