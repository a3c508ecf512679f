/*
 * Sends one page-view request in the background to the stat endpoint with the page URL and kind,
 * and ignores the answer.
 */
package unnamed;

import java.net.URLEncoder;

import android.content.Context;
import android.os.AsyncTask;

/** Tells the server that a page was viewed (the page-view count). */
public final class PageStatTask extends AsyncTask<Object, Void, Object> {

	private final Context context;
	private final String pageUrl;
	private final int kind;

	public PageStatTask(Context context, String pageUrl, int kind) {
		this.context = context;
		this.pageUrl = pageUrl;
		this.kind = kind;
	}

	public void executeTask(Object[] params) {
		execute(params);
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// A null pageUrl is sent as an empty Url value; URLEncoder.encode without a charset
			// uses the platform default encoding.
			HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/stat/PageStat." + UrlBuilder.extension + "?Url="
					+ URLEncoder.encode(pageUrl == null ? "" : pageUrl) + "&Kind=" + kind + UrlBuilder.getCommonParams(context), 0, false, false);
		} catch (Exception e) {
			// Failures are only logged; the task's result is always null.
			ApiClient.logError("ZhuiDebug", "page stat", e);
		}
		return null;
	}
}
