/*
 * Handles the button of the dialog shown by AlertDialogActivity. On a success status, the UI
 * control value picks the outcome. 1, 2 and 6 set that same number as the activity result and
 * finish the dialog. 7 and 8 bring main back to the top, with 8 also asking it to reload, and
 * return without finishing. Any other value just finishes. On a failure status, the stored action
 * item, if there is one, is handed to ActionRunner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2572937.component.AlertDialogActivity;
import cn.zhui.client2572937.main;

/**
 * <p>文件描述：对话框点击监听器<p>
 */
public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 对话框Activity
     */
    private AlertDialogActivity activity;

    /**
     * 唯一构造器
     * @param activity 对话框Activity
     */
    public AlertDialogClickListener(AlertDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (AlertDialogActivity.getStatus(activity)) {
            switch (AlertDialogActivity.getUiControl(activity)) {
                case 1 :
                    activity.setResult(1);
                    break;
                case 2 :
                    activity.setResult(2);
                    break;
                case 6 :
                    activity.setResult(6);
                    break;
                case 7 : {
                    Intent intent = new Intent(activity, main.class);

                    // CLEAR_TOP together with SINGLE_TOP removes the activities above an existing
                    // main and reuses that instance instead of starting a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    return;
                }
                case 8 : {
                    Intent intent = new Intent(activity, main.class);

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("RELOAD", true);
                    activity.startActivity(intent);
                    return;
                }
                default :
                    break;
            }

            // Reached for 1, 2, 6 and unknown values; cases 7 and 8 return before this point, so
            // they leave the dialog activity unfinished.
            activity.finish();
        } else if (AlertDialogActivity.getActionItem(activity) != null)
            ActionRunner.execute(activity, AlertDialogActivity.getActionItem(activity), null);
    }
}
