/*
 * Posted to the handler when loading person details throws. It shows an error dialog with the
 * exception's message and retry and exit buttons. Any exception while building or showing the
 * dialog is printed rather than thrown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable {

    final PersonDetailLoadRunnable owner;
    private Exception error;
    PersonDetailErrorRunnable(PersonDetailLoadRunnable viewpagepersondetail, Exception exception) {
        owner = viewpagepersondetail;
        error = exception;
    }

    public final void run() {
        try {
            (new AlertDialog.Builder(PersonDetailPageView
                    .getActivity(owner.view))).setIcon(R.drawable.msg_error).setTitle(
                    R.string.empty).setMessage(error.getMessage())
                            .setPositiveButton(R.string.retry,
                                    new PersonDetailRetryListener(this)).setNegativeButton(
                                    R.string.exit,
                                    new PersonDetailExitListener(this)).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
