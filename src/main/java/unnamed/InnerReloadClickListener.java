/*
 * Refresh button of the inner browser, which reloads the current page of the wrapped web view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.InnerWebView;

/** 内置浏览器的刷新按钮 */
public final class InnerReloadClickListener implements View.OnClickListener {
    private InnerWebView webView;

    public InnerReloadClickListener(InnerWebView view) {
        this.webView = view;
    }

    @Override
    public final void onClick(View v) {
        this.webView.webView.reload();
    }
}
