/*
 * Handles the confirm button of the error alert shown by ResultDialogRunner, reading the runner's
 * holder and result. Only a successful result does anything, chosen by the holder action's UI
 * control value: 1 finishes the activity, 6 sets result 2 and finishes, 7 brings main to the top
 * as a single instance, and 8 clears back to main with a reload extra. Other values and failed
 * results leave the activity open.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2572937.main;

/**
 * <p>文件描述：结果对话框点击监听器<p>
 */
final class ResultDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 结果对话框处理器
     */
    private ResultDialogRunner runner;

    /**
     * 唯一构造器
     * @param runner 结果对话框处理器
     */
    ResultDialogClickListener(ResultDialogRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (runner.result.data.success) {
            switch (runner.owner.action.uiControl) {
                case 1 :
                    runner.owner.activity.finish();
                    break;
                case 6 :
                    // Case 6 reports result code 2 to the caller, whereas AlertDialogClickListener
                    // maps 6 to 6.
                    runner.owner.activity.setResult(2);
                    runner.owner.activity.finish();
                    break;
                case 7 : {
                    Intent intent = new Intent(runner.owner.activity, main.class);

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    runner.owner.activity.startActivity(intent);
                }
                    break;
                case 8 : {
                    Intent intent = new Intent(runner.owner.activity, main.class);

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Only CLEAR_TOP is set here, so under a standard launch mode an existing main
                    // is finished and recreated with the RELOAD extra instead of being reused.
                    intent.putExtra("RELOAD", true);
                    runner.owner.activity.startActivity(intent);
                }
                    break;
                default :
                    break;
            }
        }
    }
}
