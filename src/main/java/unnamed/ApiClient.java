package unnamed;

import java.net.URLEncoder;

import android.content.Context;
import android.util.Log;
import cn.zhui.client2572937.BaseActivity;

/** The server calls whose URLs several screens share, and logging. */
public final class ApiClient {

	/** A form screen: /action/Action with the action's ids, its source and extra parameters. */
	public static ApiResult requestAction(Context context, int zid, int actionId, String sourceId, String param, ActionItem action, boolean post) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, action.baseUrl) + "/action/Action." + UrlBuilder.extension + "?ActionID=" + actionId
				+ "&ZID=" + zid + UrlBuilder.getCommonParams(context) + "&SourceID=" + URLEncoder.encode(sourceId == null ? "" : sourceId) + param;
		return new ApiResult(HttpUtil.request(context, url, action.cacheTime, action.cacheTime >= 0, post));
	}

	/** A page of the user's orders that holds the given order. */
	public static PendingInfo loadPendingInfo(Context context, String orderId, int pageSize, int page) throws Exception {
		return new PendingInfo(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderList." + UrlBuilder.extension
				+ "?OID=" + URLEncoder.encode(orderId) + "&PageSize=" + pageSize + "&Page=" + page + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** A page of the user's orders, of the kind (FilterType) that the screen's action names. */
	public static PendingInfo fetchOrders(Context context, String userId, int pageSize, int page) throws Exception {
		String filter = context instanceof BaseActivity && ((BaseActivity) context).action != null ? "&" + ((BaseActivity) context).action.actionParam : "";
		return new PendingInfo(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderList." + UrlBuilder.extension
				+ "?UID=" + URLEncoder.encode(userId) + filter + "&PageSize=" + pageSize + "&Page=" + page + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** One order's lines, summary and actions. */
	public static OrderDetail fetchOrderDetail(Context context, String orderId) throws Exception {
		return new OrderDetail(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderDetail." + UrlBuilder.extension
				+ "?OID=" + URLEncoder.encode(orderId) + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** The shipment events of the tracking query (an order's parameters). */
	public static LogisticResult getLogistic(Context context, String query) throws Exception {
		return new LogisticResult(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderLogistic." + UrlBuilder.extension
				+ "?" + query + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** A picture's address: one without a host is on the server. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0 || url.startsWith("http")) {
			return url;
		}
		return UrlBuilder.getBaseUrl(context, "") + "/" + url;
	}

	public static void debugLog(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
