/*
 * Shows the outcome of an action. When the action data carries at least one follow-up action, it
 * launches AlertDialogActivity for a result, passing the return code, status, the first action's
 * UI control value and that action. Otherwise it shows an error alert with the stored message, and
 * the alert's confirm button gets an ActivityResultDialogClickListener bound to this runner.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.AlertDialogActivity;

/**
 * <p>文件描述：Activity结果对话框处理器<p>
 */
final class ActivityResultDialogRunner implements Runnable {
    /**
     * action数据
     */
    private ActionData data;
    /**
     * Activity
     */
    private Activity activity;
    /**
     * 对话框信息
     */
    private String message;

    /**
     * 唯一构造器
     * @param data action数据
     * @param activity Activity
     * @param msg 对话框信息
     */
    ActivityResultDialogRunner(ActionData data, Activity activity, String msg) {
        this.data = data;
        this.activity = activity;
        this.message = msg;
    }

    @Override
    public final void run() {
        // Null data, a null action list and an empty list all fall to the plain error alert below.
        if (data != null && data.actions != null && data.actions.size() > 0) {
            Intent dialogIntent = new Intent(activity, AlertDialogActivity.class);

            dialogIntent.putExtra("ReturnCode", data.returnCode);
            dialogIntent.putExtra("Status", data.success);
            dialogIntent.putExtra("UIControl", data.actions.get(0).uiControl);
            dialogIntent.putExtra("ActionItem", data.actions.get(0));
            // The dialog activity's answer comes back to this activity's onActivityResult under
            // request code 60234, so the handler there must check that code.
            activity.startActivityForResult(dialogIntent, 60234);
        } else {
            new AlertDialog.Builder(activity).setIcon(R.drawable.msg_error)
                    .setTitle(R.string.execute_error).setMessage(message)
                    .setNegativeButton(R.string.confirm, new ActivityResultDialogClickListener(this)).show();
        }

    }

}
