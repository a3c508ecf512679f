/*
 * Dialog button handler that closes the dialog, then finishes PaylistActivity with its action
 * item's uiControl value as the result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.PaylistActivity;

public final class PayDialogDismissListener implements DialogInterface.OnClickListener
{
    private PaylistActivity activity;
    
    public PayDialogDismissListener(PaylistActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.setResult(activity.actionItem.uiControl);
        activity.finish();
    }
}
