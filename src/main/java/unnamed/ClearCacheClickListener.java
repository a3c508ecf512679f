package unnamed;

import java.io.File;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2572937.R;

/** Options row 1: clears the cached pictures and pages in the app's cache folder. */
final class ClearCacheClickListener implements View.OnClickListener {

	final OptionListAdapter parent;

	ClearCacheClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		File[] files = parent.activity.getCacheDir().listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		Toast.makeText(parent.activity, parent.activity.getString(R.string.cache_cleared), Toast.LENGTH_SHORT).show();
	}
}
