/*
 * Loads an HTML-mode page's settings off the UI thread and hands them to the activity.
 * doInBackground builds the request from the action's fields and parses the answer into
 * HtmlModeInfo, returning null on any exception. onPostExecute then shows one of three things: the
 * network error, the server's failure message, or the page through activity.show.
 */
package unnamed;

import java.net.URLEncoder;

import android.os.AsyncTask;
import cn.zhui.client2572937.HtmlModeActivity;

/** Loads an HTML-mode page's settings, then shows the page with its overlay; a failure shows its message. */
public final class HtmlModeLoadTask extends AsyncTask {

	private HtmlModeActivity activity;
	private ActionItem action;

	public HtmlModeLoadTask(HtmlModeActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			// This is a GET with cache time 0 and caching off. sourceId is URL-encoded, while
			// actionParam is appended unencoded after the common parameters.
			return new HtmlModeInfo(HttpUtil.request(activity, UrlBuilder.getBaseUrl(activity, action.baseUrl) + "/content/HtmlMode." + UrlBuilder.extension
					+ "?ZID=" + action.zid + "&ActionID=" + action.actionId + "&SourceID=" + URLEncoder.encode(action.sourceId)
					+ UrlBuilder.getCommonParams(activity) + action.actionParam, 0, false, false));
		} catch (Exception e) {
			ApiClient.logError("ZhuiDebug", "html mode", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		HtmlModeInfo info = (HtmlModeInfo) result;
		if (info == null) {
			ActionRunner.showError(activity, activity.getString(cn.zhui.client2572937.R.string.network_error), null);
		} else if (!info.actionData.success) {
			ActionRunner.showError(activity, info.actionData.message, info.actionData);
		} else {
			activity.show(info);
		}
	}
}
