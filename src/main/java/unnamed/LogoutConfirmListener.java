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
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		UrlBuilder.loginString = "";

		SharedPreferences localSharedPreferences = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor localEditor = localSharedPreferences.edit();
		localEditor.putString("loginstr", "");
		localEditor.putString("username", "");
		localEditor.putString("password", "");
		localEditor.commit();
		this.parent.parent.activity.setResult(1);

		PreferenceStore localPreferenceStore = new PreferenceStore(this.parent.parent.activity.getBaseContext().getSharedPreferences(
				"cn.zhui.client2572937_preferences", Context.MODE_PRIVATE));
		localPreferenceStore.putString("TSID", "");
		localPreferenceStore.putBoolean("haveSend", false);

		this.parent.parent.activity.finish();
	}
}
