/*
 * Exit button of the person detail error dialog: finishes the activity hosting the detail page,
 * reached through the error runnable and its load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.PersonDetailPageView;

final class PersonDetailExitListener implements
        android.content.DialogInterface.OnClickListener {

    private PersonDetailErrorRunnable owner;

    PersonDetailExitListener(PersonDetailErrorRunnable errorRunnable) {
        owner = errorRunnable;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        PersonDetailPageView.getActivity(owner.owner.view).finish();
    }
}
