package cn.zhui.client2572937.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import cn.zhui.client2572937.R;
import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.AlertDialogKeyListener;

/**
 * The result dialog: the answer's text, and one button that runs its follow-up (UIControl) or its
 * action.
 */
public class AlertDialogActivity extends Activity {

	private boolean status;
	private int uiControl;
	private ActionItem actionItem;
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		status = getIntent().getBooleanExtra("Status", false);
		uiControl = getIntent().getIntExtra("UIControl", 0);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		String label = actionItem == null || actionItem.label.length() == 0 ? getString(R.string.ok) : actionItem.label;
		dialog = new AlertDialog.Builder(this).setIcon(status ? R.drawable.icon : R.drawable.msg_error).setTitle(R.string.app_name)
				.setMessage(getIntent().getStringExtra("ReturnCode")).setPositiveButton(label, new AlertDialogClickListener(this))
				.setOnKeyListener(new AlertDialogKeyListener(this)).setCancelable(false).create();
	}

	/** The dialog shows when the screen does: first, and again when a screen its action opened has closed. */
	@Override
	protected void onResume() {
		super.onResume();
		dialog.show();
	}

	public static boolean getStatus(AlertDialogActivity activity) {
		return activity.status;
	}

	public static int getUiControl(AlertDialogActivity activity) {
		return activity.uiControl;
	}

	public static ActionItem getActionItem(AlertDialogActivity activity) {
		return activity.actionItem;
	}
}
