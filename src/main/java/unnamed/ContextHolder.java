package unnamed;

import android.app.Activity;

/** The activity that ran an action, and the action. */
public final class ContextHolder {

	public Activity activity;
	public ActionItem action;

	public ContextHolder(Activity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
	}
}
