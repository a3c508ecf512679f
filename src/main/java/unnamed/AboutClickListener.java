/*
 * Shows the about dialog for the options row, with the app name and the version name that the
 * package manager reports for this app's own package.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2572937.R;

/** Options row 4: about, the app's name and version. */
final class AboutClickListener implements View.OnClickListener {

	final OptionListAdapter parent;

	AboutClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		String version;
		try {
			version = parent.activity.getPackageManager().getPackageInfo(parent.activity.getPackageName(), 0).versionName;
		} catch (Exception e) {
			// If the package lookup throws, the version stays empty, so the dialog still opens
			// with the name alone.
			version = "";
		}
		new AlertDialog.Builder(parent.activity).setTitle(R.string.option_about)
				.setMessage(parent.activity.getString(R.string.app_name) + "\n" + parent.activity.getString(R.string.ui_updateCheckResultVersion) + "：" + version)
				.setPositiveButton(R.string.ok, null).show();
	}
}
