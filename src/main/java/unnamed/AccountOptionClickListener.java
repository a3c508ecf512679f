/*
 * Tapping this options row first asks for confirmation in a tip dialog. Only OK goes on to
 * ManageAccountClickListener, which is given this listener; cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2572937.R;

/** The options row of action 5: asks, then opens account management (ManageAccountClickListener). */
final class AccountOptionClickListener implements View.OnClickListener {
	/**
	 * Supplies the activity that the dialog is built on.
	 */
	final OptionListAdapter parent;

	AccountOptionClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(parent.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.app_tip)
				.setMessage(R.string.manage_account).setPositiveButton(R.string.ok, new ManageAccountClickListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
