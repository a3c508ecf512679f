package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.view.ModulePageView;

/**
 * Shows the load error message. The positive button retries and the negative button finishes the
 * activity.
 */
final class ModulePageErrorRunnable implements Runnable {

    final ModulePageLoadRunnable owner;
    private Exception error;
    ModulePageErrorRunnable(ModulePageLoadRunnable loadRunnable, Exception exception) {
        owner = loadRunnable;
        error = exception;
    }

    public final void run() {
        (new AlertDialog.Builder(ModulePageView.getActivity(owner.view)))
                .setIcon(2130837655)
                .setTitle(2131165223)
                .setMessage(error.getMessage())
                                .setPositiveButton(2131165222,
                                        new ErrorRetryListener(this)).setNegativeButton(
                                        2131165271,
                                        new ErrorExitListener(this)).show();
    }
}
