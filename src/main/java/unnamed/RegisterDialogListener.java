package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2572937.RegActivity;

final class RegisterDialogListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;

	@SuppressWarnings("synthetic-access")
	RegisterDialogListener(LogoutClickListener logoutClickListener) {
		this.parent = logoutClickListener;
	}

	@Override
	@SuppressWarnings("synthetic-access")
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		Intent localIntent = new Intent();
		localIntent.setClass(this.parent.parent.activity, RegActivity.class);
		localIntent.putExtra("isExtends", true);
		this.parent.parent.activity.startActivity(localIntent);
		this.parent.parent.activity.finish();
	}
}
