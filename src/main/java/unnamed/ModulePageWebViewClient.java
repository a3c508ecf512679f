/*
 * Besides routing links, it logs page starts and refuses pages with SSL errors. After each page
 * finishes it turns image loading back on, shows the web view and clears the page's loading flag.
 * It then flushes cookies and records a page-view statistic.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2572937.view.ModulePageView;

/**
 * Routes WebView navigation for a module page. Mail, map and phone links go to external apps, and
 * every other URL goes through ApiClient.parseUrl.
 */
public final class ModulePageWebViewClient extends WebViewClient {

    private ModulePageView view;
    public ModulePageWebViewClient(ModulePageView view) {
        super();
        this.view = view;
    }

    public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
        ApiClient.debugLog("ZhuiDebug", (new StringBuilder("onPageStarted:")).append(url)
                .toString());
    }

    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler,
            SslError sslerror) {
        // Cancelling makes the WebView stop loading the page instead of going on past the
        // certificate error.
        sslerrorhandler.cancel();
    }

    public final void onPageFinished(WebView webview, String url) {
        ApiClient.debugLog("ZhuiDebug", "onPageFinished");
        super.onPageFinished(webview, url);
        // Images load only once the page has finished. The view is then made visible and loading is
        // marked done.
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(view, false);
        // Flushes the cookies the page set to persistent storage.
        CookieSyncManager.getInstance().sync();
        (new PageStatTask(ModulePageView.getActivity(view), url, 0)).executeTask(new Object[0]);
    }

    /**
     * Returning false lets the WebView load the URL itself, while true means the link was dealt
     * with here and the WebView does not navigate.
     */
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        boolean handled;
        if (!url.startsWith("mailto:") && !url.startsWith("geo:")
                && !url.startsWith("tel:")) {
            UrlActionResult result = ApiClient.parseUrl(ModulePageView.getActivity(view), url);
            // URLs marked as ordinary web addresses are left to the WebView.
            if (result.isOrgUrl) {
                super.shouldOverrideUrlLoading(webview, url);
                handled = false;
            } else if (result.type == UrlActionType.ACTIONGROUP) {
                // The group's param is parsed as a number and sent back through parseUrl as an
                // actionitems: URL, so a param of 7 becomes actionitems:7.
                int i = Integer.parseInt(result.param);
                ApiClient.parseUrl(ModulePageView.getActivity(view), (new StringBuilder("actionitems:"))
                        .append(i).toString());
                handled = true;
            } else {
                // Every other parsed URL is reported as handled, so the WebView does not navigate
                // to it.
                handled = true;
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse(url));
            ModulePageView.getActivity(view).startActivity(intent);
            handled = true;
        }
        return handled;
    }
}
