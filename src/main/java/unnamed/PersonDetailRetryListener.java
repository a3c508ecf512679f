/*
 * Retry button of the person detail error dialog: starts the page's load runnable on a new thread,
 * then shows the loading dialog, which that runnable dismisses on success or error.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.PersonDetailPageView;

final class PersonDetailRetryListener implements
        android.content.DialogInterface.OnClickListener {

    private PersonDetailErrorRunnable owner;

    PersonDetailRetryListener(PersonDetailErrorRunnable errorRunnable) {
        owner = errorRunnable;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        (new Thread(PersonDetailPageView.getLoadRunnable(owner.owner.view))).start();
        PersonDetailPageView.getLoadingDialog(owner.owner.view).show();
    }
}
