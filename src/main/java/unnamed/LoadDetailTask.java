/*
 * Fetches the cart count on a background thread and applies it on the UI thread. doInBackground
 * returns an Integer only when StatusInfo.success is true; a network, parse or success=false
 * outcome returns null. onPostExecute ignores null, which leaves the badge and the shared static
 * MyApplication.cartCount unchanged.
 */
package unnamed;

import org.json.JSONObject;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import cn.zhui.client2572937.MyApplication;

/**
 * Loads the logged-in user's cart count into the cart badge: shown with the count when there is
 * something in the cart, hidden otherwise.
 */
public final class LoadDetailTask extends AsyncTask {

	private Context context;
	private TextView textView;
	private DetailCallback callback;

	public LoadDetailTask(Context context, TextView textView, DetailCallback callback) {
		this.context = context;
		this.textView = textView;
		this.callback = callback;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			JSONObject json = new JSONObject(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "")
					+ "/weshop/order/WsShopCartCount." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context), 0, false, false));
			// A missing cartCount reads as 0 through optInt, so the badge gets hidden.
			if (json.getJSONObject("StatusInfo").optBoolean("success")) {
				return json.optInt("cartCount");
			}
		} catch (Exception e) {
			ApiClient.logError("LoadDetailTask", "cart count", e);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result == null) {
			return;
		}
		MyApplication.cartCount = (Integer) result;
		if (textView != null) {
			textView.setText(String.valueOf(result));
			// A count of 3 shows "3"; a count of 0 sets the text to "0" but hides the view.
			textView.setVisibility(MyApplication.cartCount > 0 ? View.VISIBLE : View.GONE);
		}
		if (callback != null) {
			callback.onDetailLoaded(MyApplication.cartCount);
		}
	}
}
