/*
 * Posted to the UI thread when loading a module page throws. It shows an error dialog with the
 * exception's message and two buttons: retry, which restarts the load, and exit, which finishes
 * the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ModulePageView;

final class ModulePageErrorRunnable implements Runnable {

    /**
     * Read by both dialog listeners to reach the page view.
     */
    final ModulePageLoadRunnable owner;
    private Exception error;
    ModulePageErrorRunnable(ModulePageLoadRunnable loadRunnable, Exception exception) {
        owner = loadRunnable;
        error = exception;
    }

    public final void run() {
        (new AlertDialog.Builder(ModulePageView.getActivity(owner.view)))
                .setIcon(R.drawable.msg_error)
                .setTitle(R.string.empty)
                .setMessage(error.getMessage())
                                .setPositiveButton(R.string.retry,
                                        new ErrorRetryListener(this)).setNegativeButton(
                                        R.string.module_exit,
                                        new ErrorExitListener(this)).show();
    }
}
