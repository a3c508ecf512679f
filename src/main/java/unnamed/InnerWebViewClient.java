/*
 * Web view client for an inner page. It records visited pages in the inner view's back history,
 * cancels loads that hit SSL errors, and posts error and page-finished work to the view's handler.
 * When a page finishes, it keeps the page title, syncs cookies and reports a page view. Clicked
 * URLs first pass a redirect-host check that may open a matching app; otherwise they load in place
 * only when parsed as original URLs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2572937.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {
	final InnerWebView innerView;
	
	public InnerWebViewClient(InnerWebView innerWebView){
		super();
		this.innerView = innerWebView;
	}
	
	@Override
	public final void onReceivedError(WebView webview, int errorCode, String description,
			String failingUrl) {
		// The error work is posted to the handler with the description instead of running here.
		innerView.mHandler.post(new InnerLoadErrorRunnable(this,description));
	}

	@Override
	@TargetApi(Build.VERSION_CODES.FROYO)
	public final void onReceivedSslError(WebView webview,
			SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView webview, String url,
			boolean isReload) {
		// Jump pages under the base URL are left out. Unlike the content client, this one also
		// pushes reloads and never clears the forward history.
		if (url.indexOf("Jump.aspx?") >= 0
				&& url.startsWith(UrlBuilder.getBaseUrl(webview.getContext(), "")))
			return;
		innerView.historyback.push(new HistoryEntry(url, false, true));
	}

	@Override
	public final void onPageFinished(WebView webview, String url) {
		webview.getSettings().setBlockNetworkImage(false);
		innerView.OrgTitle = webview.getTitle();
		// A page without a title is stored as an empty string.
		if (innerView.OrgTitle == null)
			innerView.OrgTitle = "";
		innerView.mHandler.post(new InnerPageFinishedRunnable(this));
		// Cookies set by the page are synced to storage once the page finishes.
		CookieSyncManager.getInstance().sync();
		new PageStatTask(innerView.context, url,0).executeTask(new Object[0]);
		super.onPageFinished(webview, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {

		// The URL is parsed before the redirect check, so parsing also happens for redirect links.
		UrlActionResult actionresult = ApiClient.parseUrl(innerView.context, url);

		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			PackageManager pm = innerView.context.getPackageManager();
			List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
			// The intent goes only to an activity whose package name matches exactly. If none
			// matches, nothing is started and the web view loads the URL.
			for (ResolveInfo info : list) {
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					innerView.context.startActivity(intent);
					return true;
				}
			}
			return false;
		}

		boolean handled = true;
		// Original URLs load in the web view. An action group goes back to the parser as
		// actionitems plus its id, e.g. "actionitems:7". Any other result is consumed.
		if (actionresult.isOrgUrl)
		{
			super.shouldOverrideUrlLoading(webview, url);
			handled = false;
		} else if (actionresult.type == UrlActionType.ACTIONGROUP) {
			int GroupID = Integer.parseInt(actionresult.param);
			String actionGroupUrl = "actionitems:" + GroupID;
			ApiClient.parseUrl(innerView.context, actionGroupUrl);

		}
		return handled;

	}

}
