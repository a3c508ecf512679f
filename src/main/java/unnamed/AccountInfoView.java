/*
 * Builds the user info screen from the "login" prefs file. It inflates the layout, sets the title
 * and fills two rows with the stored user name and password. It then gives the third row to
 * LogoutClickListener along with the stored login string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.UserInfoActivity;

/**
 * Displays the stored user info and the login/logout button.
 */
public final class AccountInfoView extends RelativeLayout {
	final UserInfoActivity activity;

	@SuppressWarnings("nls")
	public AccountInfoView(UserInfoActivity userInfoActivity, Context context) {
		super(context);
		this.activity = userInfoActivity;
		inflate(context, R.layout.userinfo2, this);
		userInfoActivity.setTitleText(getResources().getString(R.string.userinfo), null);
		SharedPreferences sharedPreferences = userInfoActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String username = sharedPreferences.getString("username", "");
		String password = sharedPreferences.getString("password", "");
		TextView userView = (TextView) findViewById(R.id.textView1);
		userView.setText(userInfoActivity.getString(R.string.login_hit2) + "：" + username);
		TextView pwView = (TextView) findViewById(R.id.textView2);
		// An empty stored password is shown as the secret string, not as a blank value.
		if ("".equals(password)) {
			password = userInfoActivity.getString(R.string.secret);
		}
		pwView.setText(userInfoActivity.getString(R.string.passWord) + "：" + password);
		TextView logoutView = (TextView) findViewById(R.id.textView3);
		String loginString = userInfoActivity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		// With no stored login string, the button is relabelled as login instead of keeping the
		// layout's text. The same listener is attached either way and receives the empty string.
		if (loginString.equals("")) {
			logoutView.setText(getResources().getString(R.string.loginbtn));
		}
		logoutView.setOnClickListener(new LogoutClickListener(this, userInfoActivity, loginString));
	}
}
