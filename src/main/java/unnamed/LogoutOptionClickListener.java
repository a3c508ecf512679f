/*
 * A tap opens a confirmation dialog on the adapter's activity. OK hands this listener to
 * ShowProgressClickListener. Cancel has a null listener, so the dialog just closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2572937.R;

/** Options row 7: asks before logging out; yes runs the logout. */
final class LogoutOptionClickListener implements View.OnClickListener {

	final OptionListAdapter parent;

	LogoutOptionClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(parent.activity).setMessage(R.string.logout_confirm)
				.setPositiveButton(R.string.ok, new ShowProgressClickListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
