/*
 * Negative-button handler of the load-error dialog. It gives up by finishing the activity that
 * hosts the list view whose load failed, which it reaches through the error runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.CListFullView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener
{
    private LoadErrorRunnable errorRunnable;

    ErrorDialogCancelListener(LoadErrorRunnable runnable)
    {
        super();
        errorRunnable = runnable;
    }

    public final void onClick(DialogInterface dialog, int whichButton)
    {
        CListFullView.getActivity(errorRunnable.loader.listView).finish();
    }
}
