/*
 * Puts the content view's generated HTML into its web view with an empty base URL, blocking
 * network images until they are turned back on. Any exception is ignored.
 */
package unnamed;

import cn.zhui.client2572937.view.ContentShowView;

public final class LoadDataRunnable implements Runnable {
	private ContentShowView contentView;

	public LoadDataRunnable(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void run() {
		try {
			contentView.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.debugLog("ZhuiDebug", "ReadyLoadData");
			contentView.webView.loadDataWithBaseURL("", contentView.getHtml(), "text/html", "utf-8", "");
			ApiClient.debugLog("ZhuiDebug", "StartLoadData");
		} catch (Exception e) {
		}
	}

}
