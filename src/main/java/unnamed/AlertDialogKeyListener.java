/*
 * Closes both the dialog and its hosting AlertDialogActivity when the back key is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2572937.component.AlertDialogActivity;

/**
 * <p>文件描述：对话框键盘监听器<p>
 */
public final class AlertDialogKeyListener implements DialogInterface.OnKeyListener {
    /**
     * 对话框Activity
     */
    private AlertDialogActivity activity;

    /**
     * 唯一构造器
     * @param activity 对话框Activity
     */
    public AlertDialogKeyListener(AlertDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // There is no check on the event action, so this runs for both the key-down and the key-up
        // event of back.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK :
                dialog.dismiss();
                activity.finish();
                break;
            default :
                break;
        }

        // Returning true for every key, not only back, marks all key events as consumed.
        return true;
    }
}
