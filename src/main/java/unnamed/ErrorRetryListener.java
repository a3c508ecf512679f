/*
 * Retry button of the module page's load-error dialog: shows the page's loading dialog again and
 * starts the page's load runnable on a new thread, away from the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.ModulePageView;

final class ErrorRetryListener implements
        android.content.DialogInterface.OnClickListener {

    private ModulePageErrorRunnable owner;

    ErrorRetryListener(ModulePageErrorRunnable modulePageErrorRunnable) {
        owner = modulePageErrorRunnable;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        ModulePageView.getLoadingDialog(owner.owner.view).show();
        (new Thread(ModulePageView.getLoadRunnable(owner.owner.view))).start();
    }
}
