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

	/** A module page by its address (relative addresses are on the server), with extra parameters. */
	public static ModulePage fetch(Context context, String url, String param) throws Exception {
		String address = url.startsWith("/") ? UrlBuilder.getBaseUrl(context, "") + url : url;
		return new ModulePage(HttpUtil.request(context, address + (address.indexOf('?') < 0 ? "?" : "") + param + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** A module page by its id: /module/Module with the page's own parameters. */
	public static ModulePage fetchModulePage(Context context, int moduleId, String pageParams) throws Exception {
		return new ModulePage(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/module/Module." + UrlBuilder.extension + "?ModuleID=" + moduleId
				+ UrlBuilder.getCommonParams(context) + pageParams, 0, false, false));
	}

	/** A picture's address on the server, asking for the given size (0 = as it is). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		String address = url.startsWith("/") ? UrlBuilder.getBaseUrl(context, "") + url : url;
		return width > 0 && height > 0 ? address + (address.indexOf('?') < 0 ? "?" : "&") + "Width=" + width + "&Height=" + height : address;
	}

	/**
	 * What a link in a page means. "action:N" is the page's N-th action, "actiongroup:N" a group
	 * of actions, which the app opens by "actionitems:N" (the form of action id N); any other
	 * link is a plain web address.
	 */
	public static UrlActionResult parseUrl(Context context, String url) {
		UrlActionResult result = new UrlActionResult();
		if (url.startsWith("action:")) {
			result.type = UrlActionType.ACTION;
			result.param = url.substring(7);
		} else if (url.startsWith("actiongroup:")) {
			result.type = UrlActionType.ACTIONGROUP;
			result.param = url.substring(12);
		} else if (url.startsWith("actionitems:")) {
			ActionItem group = new ActionItem();
			group.type = ActionRunner.FORM;
			group.actionId = Integer.parseInt(url.substring(12));
			group.keepHistory = true;
			ActionRunner.execute(context, group, null);
		} else {
			result.isOrgUrl = true;
		}
		return result;
	}

	public static void debugLog(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
