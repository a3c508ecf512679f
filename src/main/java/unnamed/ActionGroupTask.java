/*
 * Fetches an action group off the UI thread through ApiClient, then lists the group's action
 * labels in a dialog. Whichever label is tapped has its action run through ActionRunner. The group
 * is kept in a field so the dialog callback can find the action by the same index used for the
 * labels.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import cn.zhui.client2572937.R;

/** Loads an action group and lets the user choose one of its actions, which then runs; a failed answer is shown. */
public final class ActionGroupTask extends AsyncTask implements DialogInterface.OnClickListener {

	private Context context;
	private String groupId;
	private ActionData group;

	public ActionGroupTask(Context context, String groupId) {
		this.context = context;
		this.groupId = groupId;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			return ApiClient.loadActionGroup(context, groupId);
		} catch (Exception e) {
			// The failure is only logged; the null result makes onPostExecute show nothing.
			ApiClient.logError("ZhuiDebug", "action group", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		group = (ActionData) result;
		// Nothing is shown after a load failure or a successful empty group. Only an unsuccessful
		// answer reaches the error display.
		if (group == null || !group.success || group.actions.isEmpty()) {
			if (group != null && !group.success) {
				ActionRunner.showError((Activity) context, group.message, group);
			}
			return;
		}
		CharSequence[] labels = new CharSequence[group.actions.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = group.actions.get(i).label;
		}
		// An empty group message falls back to the generic action-group title.
		new AlertDialog.Builder(context).setTitle(group.message.length() > 0 ? group.message : context.getString(R.string.content_action_group))
				.setItems(labels, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The index is the label's position, so tapping labels[2] runs actions.get(2).
		ActionRunner.execute(context, group.actions.get(which), null);
	}
}
