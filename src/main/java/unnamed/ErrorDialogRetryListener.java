/*
 * Positive-button handler of the load-error dialog. It retries by starting the list view's load
 * runnable on a fresh thread, so the load runs off the UI thread that delivered the click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.CListFullView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{
    private LoadErrorRunnable errorRunnable;

    ErrorDialogRetryListener(LoadErrorRunnable runnable)
    {
        super();
        errorRunnable = runnable;
    }

    public final void onClick(DialogInterface dialog, int whichButton)
    {
        (new Thread(CListFullView.getLoadRunnable(errorRunnable.loader.listView))).start();
    }
}
