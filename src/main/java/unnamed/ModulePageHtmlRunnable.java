/*
 * Shows freshly loaded module page data on the UI thread. Non-empty HTML goes into the web view,
 * which replaces the native content layout. Otherwise the native layout is shown, styled with the
 * optional background colour and image, and filled by the page's renderer. Both paths end by
 * closing the refresh state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.ModulePageView;

public final class ModulePageHtmlRunnable implements Runnable {

    private ModulePageView view;

    public ModulePageHtmlRunnable(ModulePageView view) {
        this.view = view;
    }

    public final void run() {
        if (!ModulePageView.getPageData(view).html.equals("")) {
            ModulePageView.getContentLayout(view).setVisibility(View.GONE);
            ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
            // The loading flag stays set on this path, and ModulePageWebViewClient clears it once
            // the page finishes.
            ModulePageView.getWebView(view).loadDataWithBaseURL(
                    UrlBuilder.getBaseUrl(ModulePageView.getActivity(view), ""), ModulePageView.getPageData(view).html,
                    "text/html", "utf-8", "");
        } else {
            ModulePageView.getWebView(view).setVisibility(View.GONE);
            ModulePageView.getContentLayout(view).setVisibility(View.VISIBLE);
            // Zero counts as no colour, so a fully transparent black background cannot be set this
            // way.
            if (ModulePageView.getPageData(view).backgroundColor != 0) {
                ModulePageView.getContentLayout(view).setBackgroundColor(
                        ModulePageView.getPageData(view).backgroundColor);
            }
            if ((ModulePageView.getPageData(view).backgroundImageUrl != null)
                    && (!ModulePageView.getPageData(view).backgroundImageUrl.equals(""))) {
                (new BackgroundImageTask(ModulePageView.getActivity(view), ModulePageView.getContentLayout(view), ModulePageView.getPageData(view).backgroundImageUrl)).start(new Object[0]);
            }
            ModulePageView.getRenderer(view).render(ModulePageView.getPageData(view), ModulePageView.getActivity(view));
            ModulePageView.setLoading(view, false);
        }
        ModulePageView.onRefreshComplete(view);
    }
}
