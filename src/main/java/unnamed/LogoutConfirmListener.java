/*
 * Signs the user out after confirmation. It clears the in-memory login string, blanks the login,
 * username and password entries in the "login" preferences, and sets result code 1. It then resets
 * "TSID" and "haveSend" in the app preferences and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;

	@SuppressWarnings("synthetic-access")
	LogoutConfirmListener(LogoutClickListener logoutClickListener) {
		this.parent = logoutClickListener;
	}

	@Override
	@SuppressWarnings({"nls", "synthetic-access"})
	public final void onClick(DialogInterface dialog, int which) {
		UrlBuilder.loginString = "";

		SharedPreferences.Editor editor = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		editor.commit();
		// The result is set before finish so the calling activity receives code 1.
		this.parent.parent.activity.setResult(1);

		PreferenceStore store = new PreferenceStore(this.parent.parent.activity.getBaseContext().getSharedPreferences(
				"cn.zhui.client2572937_preferences", Context.MODE_PRIVATE));
		store.putString("TSID", "");
		store.putBoolean("haveSend", false);

		this.parent.parent.activity.finish();
	}
}
