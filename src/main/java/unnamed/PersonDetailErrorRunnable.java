package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable {

    final PersonDetailLoadRunnable owner;
    private Exception error;
    PersonDetailErrorRunnable(PersonDetailLoadRunnable viewpagepersondetail, Exception exception) {
        owner = viewpagepersondetail;
        error = exception;
    }

    /**
     * Any exception while building or showing the dialog is only printed, and then no error dialog
     * appears.
     */
    public final void run() {
        try {
            (new AlertDialog.Builder(PersonDetailPageView
                    .getActivity(owner.view))).setIcon(2130837655).setTitle(
                    2131165223).setMessage(error.getMessage())
                            .setPositiveButton(2131165222,
                                    new PersonDetailRetryListener(this)).setNegativeButton(
                                    2131165224,
                                    new PersonDetailExitListener(this)).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
