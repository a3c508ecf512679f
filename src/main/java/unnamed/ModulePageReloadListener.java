/*
 * Task that, when executed, reloads the module page it holds through ModulePageView.reload.
 */
package unnamed;

import cn.zhui.client2572937.view.ModulePageView;

public final class ModulePageReloadListener implements ModulePageTask {

    private ModulePageView view;
    public ModulePageReloadListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void execute() {
        ModulePageView.reload(view);
    }
}
