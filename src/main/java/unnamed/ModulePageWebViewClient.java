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

    public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        ApiClient.debugLog("ZhuiDebug", (new StringBuilder("onPageStarted:")).append(s)
                .toString());
    }

    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler,
            SslError sslerror) {
        // Cancelling makes a page with a certificate error fail to load instead of going ahead.
        sslerrorhandler.cancel();
    }

    public final void onPageFinished(WebView webview, String s) {
        ApiClient.debugLog("ZhuiDebug", "onPageFinished");
        super.onPageFinished(webview, s);
        // Images load only once the page has finished. The view is then made visible and loading is
        // marked done.
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(view, false);
        // Saves the cookies the page set to persistent storage.
        CookieSyncManager.getInstance().sync();
        (new PageStatTask(ModulePageView.getActivity(view), s, 0)).executeTask(new Object[0]);
    }

    /**
     * Returning true means the URL was handled here and the WebView does not load it. False lets
     * the WebView load it.
     */
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        boolean flag;
        if (!s.startsWith("mailto:") && !s.startsWith("geo:")
                && !s.startsWith("tel:")) {
            UrlActionResult urlactionresult = ApiClient.parseUrl(ModulePageView.getActivity(view), s);
            if (urlactionresult.isOrgUrl) {
                super.shouldOverrideUrlLoading(webview, s);
                flag = false;
            } else if (urlactionresult.type == UrlActionType.ACTIONGROUP) {
                // The value must be an integer string, or parseInt throws. "12" is sent on as
                // "actionitems:12".
                int i = Integer.parseInt(urlactionresult.param);
                ApiClient.parseUrl(ModulePageView.getActivity(view), (new StringBuilder("actionitems:"))
                        .append(i).toString());
                flag = true;
            } else {
                flag = true;
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse(s));
            ModulePageView.getActivity(view).startActivity(intent);
            flag = true;
        }
        return flag;
    }
}
