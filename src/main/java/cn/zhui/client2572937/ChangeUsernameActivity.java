/*
 * Builds a one-field form with a save button in the base activity's root layout. On a click it
 * URL-encodes the trimmed name into a request, and runs AccountChangeTask on a new thread with the
 * name passed along.
 */
package cn.zhui.client2572937;

import java.net.URLEncoder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import unnamed.AccountChangeTask;
import unnamed.UrlBuilder;

/** Changes the logged-in user's name (/passport/ChangeUserName); the new name is kept in prefs "login". */
public class ChangeUsernameActivity extends BaseActivity implements View.OnClickListener {

	private EditText nameField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(getString(R.string.change_username), null);
		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		form.setPadding(16, 16, 16, 16);
		nameField = new EditText(this);
		nameField.setHint(R.string.new_username_hint);
		form.addView(nameField);
		Button save = new Button(this);
		save.setText(R.string.save);
		save.setOnClickListener(this);
		form.addView(save);
		rootLayout.addView(form);
	}

	@Override
	public void onClick(View v) {
		String name = nameField.getText().toString().trim();
		// A blank or all-space name makes the click do nothing.
		if (name.length() > 0) {
			String url = UrlBuilder.getBaseUrl(this, "") + "/passport/ChangeUserName." + UrlBuilder.pageExtension + "?UserName="
					+ URLEncoder.encode(name) + UrlBuilder.getCommonParams(this);
			// Unlike the password screen, the new name goes to the task as its third argument.
			new Thread(new AccountChangeTask(this, url, name)).start();
		}
	}
}
