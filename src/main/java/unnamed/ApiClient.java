package unnamed;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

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
	 * One page of an article: by its url (an article id a link gave) or else the action's source id,
	 * with the page number, layout choice (NoOptimize 1 = original layout), navigation id, refresh
	 * flag and screen width. A forced load skips the answer cache.
	 */
	public static ContentShowInfo loadContentShowInfo(Context context, int zid, int actionId, String url, String sourceId, int page, int noOptimize,
			String navId, String refresh, int screenWidth, ActionItem action, boolean force) throws Exception {
		return new ContentShowInfo(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, action.baseUrl) + "/content/ContentShow." + UrlBuilder.extension
				+ "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId) + "&Url=" + URLEncoder.encode(url)
				+ "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + URLEncoder.encode(navId) + "&Refresh=" + refresh
				+ "&ScreenWidth=" + screenWidth + UrlBuilder.getCommonParams(context) + action.actionParam, action.cacheTime,
				!force && action.cacheTime >= 0, false));
	}

	/**
	 * What a link of a web page asks for: "actionitem:N" runs action N of the page, "actiongroup:N"
	 * action group N, "content:Url=..&NavID=.." reloads the article, http(s) addresses are original
	 * web pages. "actionitems:N" shows action group N's actions to choose from.
	 */
	public static UrlActionResult parseUrl(Context context, String url) {
		UrlActionResult result = new UrlActionResult();
		if (url.startsWith("actionitem:")) {
			result.type = UrlActionType.ACTION;
			result.param = url.substring(11);
		} else if (url.startsWith("actiongroup:")) {
			result.type = UrlActionType.ACTIONGROUP;
			result.param = url.substring(12);
		} else if (url.startsWith("actionitems:")) {
			new ActionGroupTask(context, url.substring(12)).execute();
		} else if (url.startsWith("content:")) {
			result.reloadContent = true;
			for (String pair : url.substring(8).split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2 && kv[0].equals("Url")) {
					result.url = URLDecoder.decode(kv[1]);
				} else if (kv.length == 2 && kv[0].equals("NavID")) {
					result.navId = URLDecoder.decode(kv[1]);
				}
			}
		} else if (url.startsWith("http://") || url.startsWith("https://")) {
			result.isOrgUrl = true;
		}
		return result;
	}

	/** The actions of an action group. */
	public static ActionData loadActionGroup(Context context, String groupId) throws Exception {
		return new ActionData(new JSONObject(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/ActionGroup." + UrlBuilder.extension
				+ "?GroupID=" + URLEncoder.encode(groupId) + UrlBuilder.getCommonParams(context), 0, false, false)).getJSONObject("StatusInfo"));
	}

	public static void debugLog(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
