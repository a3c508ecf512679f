/*
 * Posted after an article fetch failed, it builds an ActionData whose message is the network-error
 * string and shows it through the content view's action dialog.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zhui.client2572937.R;

/** The article could not be fetched: the failure dialog, with Retry. */
public final class ContentLoadFailedRunnable implements Runnable {

	private LoadContentRunnable load;
	private Exception error;

	public ContentLoadFailedRunnable(LoadContentRunnable load, Exception error) {
		this.load = load;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			String message = load.contentView.context.getString(R.string.network_error);
			load.contentView.showActionDialog(load.contentView.context, new ActionData(new JSONObject().put("message", message)));
		} catch (JSONException e) {
			// The fetch error is logged only when building the message object fails; otherwise it
			// goes unused.
			ApiClient.logError("ZhuiDebug", "load failed", error);
		}
	}
}
