/*
 * Cancel button of the action load error dialog: it finishes the activity that holds the action
 * view, reached through the dialog task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.ActionView;

final class ErrorFinishClickListener implements DialogInterface.OnClickListener {

	private ActionErrorDialogTask owner;
	ErrorFinishClickListener(ActionErrorDialogTask owner)
	{
		this.owner=owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActionView.getActivity(owner.owner.view).finish();
	}

}
