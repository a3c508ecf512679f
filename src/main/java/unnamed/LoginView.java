/*
 * Inflates the login layout into this view and connects its login button to a LoginClickListener
 * holding the two text fields. It also titles the activity with the login entry string. The
 * activity field is what LoginTask later uses to store results and finish the screen.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2572937.LoginActivity;
import cn.zhui.client2572937.R;

public final class LoginView extends RelativeLayout {
	final LoginActivity activity;

	@SuppressWarnings("nls")
	public LoginView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.login, this);

		EditText usrName = (EditText) findViewById(R.id.loginEditText1);
		EditText pwText = (EditText) findViewById(R.id.loginEditText2);
		TextView loginbtn = (TextView) findViewById(R.id.loginbtn);
		loginbtn.setOnClickListener(new LoginClickListener(this, activity, usrName, pwText));
		Resources resources = getResources();
		activity.setTitleText(resources.getString(R.string.item_entry_login), null);
	}
}
