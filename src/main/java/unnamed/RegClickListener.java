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

	RegClickListener(RegView regView, RegActivity activity, EditText editText1, EditText editText2, EditText editText3, EditText editText4) {
		this.parent = regView;
		this.nameField = editText1;
		this.passwordField = editText2;
		this.phoneField = editText3;
		this.emailField = editText4;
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
