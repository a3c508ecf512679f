/*
 * Fetches a module page's data off the UI thread, with the loading flag stopping overlapping runs.
 * On success the page is shown and the loading dialog dismissed. A failed result is posted to the
 * handler as an action prompt, and any exception is posted as an error dialog.
 */
package unnamed;

import cn.zhui.client2572937.view.ModulePageView;

public final class ModulePageLoadRunnable implements Runnable {

    /**
     * Package-visible so the result and error runnables can reach the page.
     */
    final ModulePageView view;

    public ModulePageLoadRunnable(ModulePageView view) {
        this.view = view;
    }

    public final void run() {
        try {
            if (!ModulePageView.isLoading(view)) {
                ModulePageView.setLoading(view, true);
                ModulePageView.setPageData(view, ApiClient.fetchModulePage(ModulePageView.getActivity(view),
                        ModulePageView.getModuleId(view), ModulePageView.getPageParams(view)));
                if (!ModulePageView.getPageData(view).result.success) {
                    ModulePageView.getHandler(view).post(new ModulePageResultRunnable(this, ModulePageView.getPageData(view).result));
                } else {
                    ModulePageView.showPage(view);
                    ModulePageView.getLoadingDialog(view).dismiss();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Clearing the flag lets a retry from the error dialog run the load again instead of
            // being skipped by the guard.
            ModulePageView.setLoading(view, false);
            ModulePageView.getLoadingDialog(view).dismiss();
            ModulePageView.getUiHandler(view).post(new ModulePageErrorRunnable(this, exception));
        }
    }
}
