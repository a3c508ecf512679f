/*
 * Presents an ApiResult on the holder's activity. When the result has at least one follow-up
 * action, it opens AlertDialogActivity under request code 60234, carrying the return code, the
 * success flag, the first action's UI control and that action. Without actions it shows an error
 * alert whose message is the return code and whose confirm button is a ResultDialogClickListener
 * over this runner.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.AlertDialogActivity;

/**
 * <p>文件描述：结果对话框处理器<p>
 */
public final class ResultDialogRunner implements Runnable {
    /**
     * 上下文容器
     */
    final ContextHolder owner;
    /**
     * 结果容器
     */
    final ApiResult result;

    /**
     * 唯一构造器
     * @param owner 上下文容器
     * @param result 结果容器
     */
    public ResultDialogRunner(ContextHolder owner, ApiResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        // Unlike ActivityResultDialogRunner, result.data is not null-checked here, so the result
        // must always carry data.
        if (result.data.actions != null && result.data.actions.size() > 0) {
            Intent dialogIntent = new Intent(owner.activity, AlertDialogActivity.class);

            dialogIntent.putExtra("ReturnCode", result.data.returnCode);
            dialogIntent.putExtra("Status", result.data.success);
            dialogIntent.putExtra("UIControl", result.data.actions.get(0).uiControl);
            dialogIntent.putExtra("ActionItem", result.data.actions.get(0));
            // The answer arrives in the holder activity's onActivityResult under 60234, the same
            // code ActivityResultDialogRunner uses.
            owner.activity.startActivityForResult(dialogIntent, 60234);
        } else {
            new AlertDialog.Builder(owner.activity).setIcon(R.drawable.msg_error)
                .setTitle(R.string.execute_error).setMessage(result.data.returnCode)
                .setNegativeButton(R.string.confirm, new ResultDialogClickListener(this)).show();
        }
    }
}
