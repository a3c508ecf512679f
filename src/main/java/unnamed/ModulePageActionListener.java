/*
 * Callback that, when its action resumes, closes the module page's refresh state through
 * ModulePageView.onRefreshComplete.
 */
package unnamed;

import cn.zhui.client2572937.view.ModulePageView;

public final class ModulePageActionListener implements ActionCallback {

    private ModulePageView view;
    public ModulePageActionListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onResume() {
        ModulePageView.onRefreshComplete(view);
    }
}
