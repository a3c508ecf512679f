/*
 * Chooses a dialog by the login string given at construction. A non-empty string means a user is
 * signed in, so it asks to confirm logout with confirm and cancel buttons. An empty string offers
 * login, register and cancel instead. Each button's listener reaches the account view through this
 * object's parent field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	final AccountInfoView parent;
	private String loginString;

	@SuppressWarnings("synthetic-access")
	LogoutClickListener(AccountInfoView view, UserInfoActivity userInfoActivity, String loginString) {
		this.parent = view;
		this.loginString = loginString;
	}

	@Override
	@SuppressWarnings("synthetic-access")
	public final void onClick(View v) {
		// loginString must not be null here, since equals is called on it.
		if (!this.loginString.equals("")) {
			new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.app_tip)
					.setMessage(R.string.logout_sure).setPositiveButton(R.string.logout_btn, new LogoutConfirmListener(this))
					.setNegativeButton(R.string.cancel, new CancelLogoutListener(this)).show();
		} else {
			new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.app_tip)
					.setMessage(this.parent.activity.getString(R.string.login_regis_str))
					.setPositiveButton(R.string.login_dialog_login, new LoginDialogListener(this))
					.setNeutralButton(R.string.submit_regis, new RegisterDialogListener(this))
					.setNegativeButton(R.string.cancel_regis, new CancelRegisterListener(this)).show();
		}
	}
}
