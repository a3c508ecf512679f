/*
 * Shows an error dialog on the UI thread with the failed load's exception message. Confirming
 * retries the load, and cancelling finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListFullView;

final class LoadErrorRunnable implements Runnable
{
    /**
     * Package-visible so that both dialog listeners can reach the list view through it.
     */
    final ListLoadRunnable loader;

    private Exception error;

    LoadErrorRunnable(ListLoadRunnable loader, Exception e)
    {
        super();
        this.loader = loader;
        error = e;
    }

    public final void run()
    {
        // Anything thrown while building or showing the dialog is swallowed, and in that case no
        // dialog appears.
        try
        {
            new AlertDialog.Builder(CListFullView.getActivity(loader.listView)).setIcon(R.drawable.msg_error).setTitle(R.string.action_fail).setMessage(error.getMessage())
                    .setPositiveButton(R.string.ui_option_confirm, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.ui_option_cancel, new ErrorDialogCancelListener(this)).show();
        }
        catch (final Exception ex) {}
    }
}
