/*
 * Posted to the page's handler when the server answers with an unsuccessful result. It shows that
 * result's actions on the module page so the user can choose one.
 */
package unnamed;

import cn.zhui.client2572937.view.ModulePageView;

final class ModulePageResultRunnable implements Runnable {

    private ModulePageLoadRunnable owner;
    private ActionData info;

    ModulePageResultRunnable(ModulePageLoadRunnable pageLoadRunnable, ActionData actiondata) {
        owner = pageLoadRunnable;
        info = actiondata;
    }

    public final void run() {
        owner.view.showActions(ModulePageView.getActivity(owner.view), info);
    }
}
