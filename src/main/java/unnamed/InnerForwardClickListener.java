/*
 * Forward button of the inner browser; it moves the web view one page ahead only when its history
 * has such a page, and otherwise does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.InnerWebView;

/** 内置浏览器的向前按钮 */
public final class InnerForwardClickListener implements View.OnClickListener {
    private InnerWebView webView;

    public InnerForwardClickListener(InnerWebView view) {
        this.webView = view;
    }

    @Override
    public final void onClick(View v) {
        if (this.webView.webView.canGoForward()) {
            this.webView.webView.goForward();
        }
    }
}
