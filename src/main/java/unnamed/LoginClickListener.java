/*
 * Reads the trimmed username and password from the login form and hands them to a LoginTask. If
 * either field is empty the click is silently ignored and no request is sent.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2572937.LoginActivity;

/**
 * Performs login.
 */
final class LoginClickListener implements View.OnClickListener {
	final LoginView parent;
	private EditText usernameField;
	private EditText passwordField;

	LoginClickListener(LoginView loginView, LoginActivity activity, EditText usernameField, EditText passwordField) {
		this.parent = loginView;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	@Override
	public final void onClick(View view) {
		String usrName = this.usernameField.getText().toString().trim();
		String passWord = this.passwordField.getText().toString().trim();
		if (usrName != null && passWord != null && !usrName.equals("") && !passWord.equals("")) {
			new Thread(new LoginTask(this, usrName, passWord)).start(); // 独立线程验证登录
		}
	}
}
