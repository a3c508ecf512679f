/*
 * Exit button of the module page's load-error dialog: finishes the activity holding the page,
 * reached through the error runnable's load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.ModulePageView;

final class ErrorExitListener implements
        android.content.DialogInterface.OnClickListener {

    private ModulePageErrorRunnable owner;

    ErrorExitListener(ModulePageErrorRunnable pageErrorRunnable) {
        owner = pageErrorRunnable;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        ModulePageView.getActivity(owner.owner.view).finish();
    }
}
