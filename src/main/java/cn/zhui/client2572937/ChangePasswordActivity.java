/*
 * Builds a form of two masked text fields and a save button, and adds it to the base activity's
 * root layout. On a click it takes the trimmed old and new passwords, URL-encodes them into a
 * request with the shared common parameters, and runs AccountChangeTask on a new thread.
 */
package cn.zhui.client2572937;

import java.net.URLEncoder;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import unnamed.AccountChangeTask;
import unnamed.UrlBuilder;

/** Changes the logged-in user's password (/passport/ChangePassWord), given the old one. */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

	private EditText oldField;
	private EditText newField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unless the base onCreate built a header, only the window title changes.
		setTitleText(getString(R.string.change_password), null);
		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		form.setPadding(16, 16, 16, 16);
		oldField = passwordField(form, R.string.old_password_hint);
		newField = passwordField(form, R.string.new_password_hint);
		Button save = new Button(this);
		save.setText(R.string.save);
		save.setOnClickListener(this);
		form.addView(save);
		rootLayout.addView(form);
	}

	/**
	 * Fields are appended in call order, so the old password sits above the new one; the password
	 * variation masks the typed text.
	 */
	private EditText passwordField(LinearLayout form, int hint) {
		EditText field = new EditText(this);
		field.setHint(hint);
		field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		form.addView(field);
		return field;
	}

	@Override
	public void onClick(View v) {
		String oldPassword = oldField.getText().toString().trim();
		String newPassword = newField.getText().toString().trim();
		// If either field is empty after trimming, the click does nothing and shows no message.
		if (oldPassword.length() > 0 && newPassword.length() > 0) {
			String url = UrlBuilder.getBaseUrl(this, "") + "/passport/ChangePassWord." + UrlBuilder.pageExtension + "?OldPassWord="
					+ URLEncoder.encode(oldPassword) + "&PassWord=" + URLEncoder.encode(newPassword) + UrlBuilder.getCommonParams(this);
			// The request runs off the main thread. The third argument is null here, where the
			// username screen passes the new name.
			new Thread(new AccountChangeTask(this, url, null)).start();
		}
	}
}
