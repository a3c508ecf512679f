/*
 * Task whose execute asks ModulePageView to reload the page it was created for.
 */
package unnamed;

import cn.zhui.client2572937.view.ModulePageView;

public final class ModulePageLoadListener implements ModulePageTask {

    private ModulePageView view;
    public ModulePageLoadListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void execute() {
        ModulePageView.reload(view);
    }

}
