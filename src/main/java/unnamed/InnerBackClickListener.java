/*
 * Back button of the inner browser: it steps back in the web view's history and updates the
 * forward icon, or finishes the activity when there is no page to return to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.InnerWebView;

/** 内置浏览器的返回按钮 */
public final class InnerBackClickListener implements View.OnClickListener {
    private InnerWebView webView;

    public InnerBackClickListener(InnerWebView view) {
        this.webView = view;
    }

    @Override
    public final void onClick(View v) {
        if (this.webView.webView.canGoBack()) {
            // goBack runs before the check below, so canGoForward already reflects the step just
            // taken.
            this.webView.webView.goBack();
            // 根据能否前进设置前进按钮的图标
            if (this.webView.historyforward.size() > 1 || this.webView.webView.canGoForward()) {
                this.webView.forward.setImageResource(R.drawable.actionbar_forward_normal);
            } else {
                this.webView.forward.setImageResource(R.drawable.actionbar_forward_disable);
            }
        } else {
            this.webView.context.finish();
        }
    }
}
