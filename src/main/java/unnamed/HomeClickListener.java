/*
 * Options-row listener that returns to the home screen and then closes the current activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.main;

/** Options row 6: back to the home screen. */
final class HomeClickListener implements View.OnClickListener {

	final OptionListAdapter parent;

	HomeClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		// If a home screen is already in the task, CLEAR_TOP closes the activities above it
		// instead of stacking another.
		parent.activity.startActivity(new Intent(parent.activity, main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		parent.activity.finish();
	}
}
