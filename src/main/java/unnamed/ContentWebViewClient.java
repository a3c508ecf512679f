/*
 * Web view client for a content page that keeps the view's own back and forward history and turns
 * clicked URLs into app actions or content reloads. When a page finishes, it refreshes the forward
 * button and reports a page view. Clicked URLs are parsed by the API client, and the result's
 * original-URL flag is stored on the view, where it later decides whether visited pages enter the
 * back history.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
	final ContentShowView contentView;
	private ContentActions actions;
	
	public ContentWebViewClient(ContentShowView contentShowView, ContentActions actions){
		super();
		this.contentView=contentShowView;
		this.actions=actions;
		
	}
	
	@Override
	public final void onReceivedSslError(WebView webview,
			SslErrorHandler handler, SslError error) {
		// Any SSL error cancels the load instead of proceeding with it.
		handler.cancel();

	}

	@Override
	public final void onReceivedError(WebView webview, int errorCode, String description,
			String failingUrl) {
		// The error is reported through the view's handler rather than handled inside this
		// callback.
		contentView.mHandler.post(new ContentLoadErrorRunnable(this, description));
	}

	@Override
	public final void onPageStarted(WebView webview, String url, Bitmap favicon) {
		ApiClient.debugLog("ZhuiDebug", "onPageStarted:" + url);

	}

	@Override
	public final void doUpdateVisitedHistory(WebView webview, String url,
			boolean isReload) {
		// A reload leaves both histories untouched.
		if (isReload)
			return;
		// Any visit that is not a reload clears the forward history, even when the URL is then
		// left out of the back history.
		contentView.historyforward.clear();
		if (!contentView.IsOrgURL)
			return;
		// Jump pages under the app's base URL are not pushed, so going back skips them.
		if (url.indexOf("Jump.aspx?") >= 0
				&& url.startsWith(UrlBuilder.getBaseUrl(webview.getContext(), "")))
			return;
		contentView.historyback.push(new HistoryEntry(url, false, true));
	}

	@Override
	public final void onPageFinished(WebView webview, String url) {
		ApiClient.debugLog("ZhuiDebug", "onPageFinished");
		webview.getSettings().setBlockNetworkImage(false);
		webview.getSettings().setLoadsImagesAutomatically(true);
		// Forward is shown as enabled when the view's forward stack holds more than one entry or
		// when the web view itself can go forward.
		if (contentView.historyforward.size() > 1 || contentView.webView.canGoForward()) {
			contentView.forward.setImageResource(R.drawable.actionbar_forward_normal);
		} else {
			contentView.forward.setImageResource(R.drawable.actionbar_forward_disable);
		}
		new PageStatTask(contentView.context, url,0).executeTask(new Object[0]);
		super.onPageFinished(webview, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		UrlActionResult actionresult = ApiClient
				.parseUrl(contentView.context, url);
		// IsOrgURL is set before any branch runs, so the next history update uses the flag of the
		// last URL clicked.
		contentView.IsOrgURL = actionresult.isOrgUrl;
		// The URL and nav id are replaced only when the parse result gives non-empty values. The
		// content then loads on a new thread, and the load-started work is posted to the handler.
		if (actionresult.reloadContent) {
			if (!actionresult.url.equals(""))
				contentView.url = actionresult.url;
			if (!actionresult.navId.equals(""))
				contentView.NavID = actionresult.navId;
			// The new article starts at its first page, as the menu's reloads do.
			contentView.CurrentPage = 1;
			(new Thread(contentView.loadContent)).start();
			contentView.mHandler.post(new ContentLoadStartedRunnable(this));
		} else {
			if (actionresult.type == UrlActionType.ACTION) {
				// param is an index into the action list. For example, param "2" with three
				// actions runs the third action, while with two actions nothing runs; the URL is
				// consumed either way.
				if (actions.actionItems.size() > Integer
						.parseInt(actionresult.param)) {
					ActionItem action = actions.actionItems
							.get(Integer.parseInt(actionresult.param));
					ActionRunner.execute(contentView.context, action, null);
				}
				return true;
			}
			// Original URLs are left to the web view to load.
			if (actionresult.isOrgUrl) {
				super.shouldOverrideUrlLoading(webview, url);
				return false;
			}
			// An action group goes back to the URL parser as a URL built from its id, e.g. param
			// "5" becomes "actionitems:5".
			if (actionresult.type == UrlActionType.ACTIONGROUP) {
				int GroupID = Integer.parseInt(actionresult.param);
				String actionGroupUrl = "actionitems:" + GroupID;
				ApiClient.parseUrl(contentView.context,
						actionGroupUrl);
				return true;
			}
		}

		// Any other result is consumed, and nothing loads.
		return true;
	}

}
