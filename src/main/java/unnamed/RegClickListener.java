/*
 * Collects the trimmed name, password, phone and email from the registration form. It starts a
 * RegTask on a new thread only when name and password are both non-empty. Phone and email may be
 * blank; RegTask leaves blank ones out of the request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2572937.RegActivity;

/**
 * Performs registration.
 */
final class RegClickListener implements View.OnClickListener {
	final RegView parent;
	private EditText nameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText emailField;

	RegClickListener(RegView regView, RegActivity activity, EditText nameField, EditText passwordField, EditText phoneField, EditText emailField) {
		this.parent = regView;
		this.nameField = nameField;
		this.passwordField = passwordField;
		this.phoneField = phoneField;
		this.emailField = emailField;
	}

	@Override
	public final void onClick(View view) {
		String usrName = this.nameField.getText().toString().trim();
		String passWord = this.passwordField.getText().toString().trim();
		String phone = this.phoneField.getText().toString().trim();
		String email = this.emailField.getText().toString().trim();
		if (usrName != null && passWord != null && !usrName.equals("") && !passWord.equals("")) {
			new Thread(new RegTask(this, usrName, passWord, phone, email)).start();
		}
	}
}
