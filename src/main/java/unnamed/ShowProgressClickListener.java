/*
 * Dialog click handler that shows the options activity's progress dialog and runs LogoutTask on a
 * new thread; the success or failure runnable that task posts later dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.OptionListActivity;

final class ShowProgressClickListener implements DialogInterface.OnClickListener
{
    final LogoutOptionClickListener owner;
    ShowProgressClickListener(LogoutOptionClickListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        OptionListActivity.getProgressDialog(owner.parent.activity).show();
        new Thread(new LogoutTask(this)).start();
    }
}
