/*
 * Shows the activity's progress dialog, then sends the argue message on a new thread through
 * ArgueSubmitTask, which dismisses the dialog when the request ends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.WeShopArgueActivity;

public final class ArgueSubmitClickListener implements View.OnClickListener
{
    final WeShopArgueActivity activity;
    
    public ArgueSubmitClickListener(WeShopArgueActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        WeShopArgueActivity.getProgressDialog(activity).show();
        new Thread(new ArgueSubmitTask(this)).start();
    }
}
