package unnamed;

import java.net.URLEncoder;

import android.content.Context;
import android.util.Log;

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

	public static void debugLog(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
