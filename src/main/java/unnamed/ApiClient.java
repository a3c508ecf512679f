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

	/**
	 * A detail page (a post, a person) named by the action's parameters: /action/Detail with its
	 * ids, the page and page size of its lists.
	 */
	public static DetailResult loadDetail(Context context, int zid, int actionId, String sourceId, String param, int page, int orderType,
			String keyword, String filter, int pageSize, ActionItem action, boolean useCache) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, action.baseUrl) + "/action/Detail." + UrlBuilder.extension + "?ActionID=" + actionId + "&ZID=" + zid
				+ "&SourceID=" + URLEncoder.encode(sourceId) + "&Page=" + page + "&OrderType=" + orderType + "&Keyword=" + URLEncoder.encode(keyword)
				+ "&Filter=" + URLEncoder.encode(filter) + "&PageSize=" + pageSize + UrlBuilder.getCommonParams(context) + param;
		return new DetailResult(HttpUtil.request(context, url, action.cacheTime, useCache && action.cacheTime >= 0, false));
	}

	/** One page of a detail page's list; the list's query (its next-page text) names the list. */
	public static ListResult fetchListPage(Context context, String listParam, int page, boolean post) throws Exception {
		return new ListResult(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/action/DetailList." + UrlBuilder.extension + "?" + listParam
				+ "&Page=" + page + UrlBuilder.getCommonParams(context), 0, false, post));
	}

	/** The address of a picture at the given size; a path without a host is on the server. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		String full = url.startsWith("http") ? url : UrlBuilder.getBaseUrl(context, "") + url;
		return full + (full.contains("?") ? "&" : "?") + "Width=" + width + "&Height=" + height;
	}

	public static void debugLog(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
