package unnamed;

import cn.zhui.client2572937.view.InnerWebView;

public final class OrgTitleListener implements ActionCallback {
    private InnerWebView webView;

    public OrgTitleListener(InnerWebView view) {
        this.webView = view;
    }

    /**
     * Passes the web view's OrgTitle, with null, to the context's setTitleText.
     */
    @Override
    public void onResume() {
        this.webView.context.setTitleText(this.webView.OrgTitle, null);
    }
}
