/*
 * Fetches a web app's start settings in the background, then on the UI thread either shows the
 * failure or opens the PhoneGap screen. The constructor shows a loading dialog at once, and
 * onPostExecute dismisses it. doInBackground stores any exception in a field and returns null.
 * onPostExecute then uses that exception's text when there is no JSON status. The intent carries
 * the action item, the page URL joined to the base URL, an optional ad with its image URL made
 * absolute, and the splash config.
 */
package unnamed;

import java.net.URLEncoder;

import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import cn.zhui.client2572937.PhoneGap;

/**
 * Loads a web app's start settings (its page, start-up ad and splash) and opens the web-app screen
 * with them; a failure shows its message.
 */
public final class WebAppLoadTask extends AsyncTask {

	private Context context;
	private ActionItem action;
	private LoadingDialog dialog;
	private Exception error;

	public WebAppLoadTask(Context context, ActionItem action) {
		this.context = context;
		this.action = action;
		// The dialog is shown here, so it is already visible before execute is called.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			// The query joins the action's ids, the URL-encoded source id, the common parameters
			// and the raw actionParam, which is appended unencoded.
			return new JSONObject(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, action.baseUrl) + "/webapp/WebApp." + UrlBuilder.extension
					+ "?ZID=" + action.zid + "&ActionID=" + action.actionId + "&SourceID=" + URLEncoder.encode(action.sourceId)
					+ UrlBuilder.getCommonParams(context) + action.actionParam, 0, false, false));
		} catch (Exception e) {
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		dialog.dismiss();
		JSONObject json = (JSONObject) result;
		// A null status means the request or the JSON parse failed, and the stored exception then
		// supplies the message.
		ActionData status = json == null ? null : new ActionData(json.optJSONObject("StatusInfo"));
		if (status == null || !status.success) {
			// A non-Activity context has nowhere to show the error, so the task just returns.
			if (context instanceof android.app.Activity) {
				ActionRunner.showError((android.app.Activity) context, status == null ? String.valueOf(error) : status.message, status);
			}
			return;
		}
		String base = UrlBuilder.getBaseUrl(context, action.baseUrl) + "/";
		Intent intent = new Intent(context, PhoneGap.class);
		intent.putExtra("ActionItem", action);
		intent.putExtra("url", base + json.optString("url"));
		JSONObject adv = json.optJSONObject("advInfo");
		if (adv != null) {
			AdvInfo info = new AdvInfo(adv);
			// A relative image path is prefixed with the base, so "img/a.png" becomes the base URL
			// plus "/img/a.png". Paths starting with "http", including https, are kept as they
			// are.
			info.imageUrl = info.imageUrl.startsWith("http") ? info.imageUrl : base + info.imageUrl;
			intent.putExtra("AdvInfo", info);
		}
		JSONObject splash = json.optJSONObject("splashConfig");
		// A splash config is always attached, parsed from an empty object when the response has
		// none.
		intent.putExtra("SplashConfig", new SplashConfig(splash == null ? new JSONObject() : splash));
		context.startActivity(intent);
	}
}
