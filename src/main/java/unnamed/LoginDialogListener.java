/*
 * Handles the dialog's login button. It opens LoginActivity with the "isExtends" extra set to true
 * and finishes the account activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2572937.LoginActivity;

/**
 * Redirect to login page.
 */
final class LoginDialogListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;

	@SuppressWarnings("synthetic-access")
	LoginDialogListener(LogoutClickListener logoutClickListener) {
		this.parent = logoutClickListener;
	}

	@Override
	@SuppressWarnings("synthetic-access")
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(this.parent.parent.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.parent.activity.startActivity(intent);
		this.parent.parent.activity.finish();
	}
}
