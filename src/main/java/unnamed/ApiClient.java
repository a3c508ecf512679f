package unnamed;

import java.net.URLDecoder;

import java.net.URLEncoder;

import org.json.JSONObject;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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

	/** The URL of the list page last loaded, which refreshList loads again. */
	private static String lastListUrl;

	/**
	 * A page of the action's list: /list/List with the action's ids, its parameter (the parent
	 * after a drill-down) and the page; pageSize 0 takes the server's size. force skips the cache.
	 */
	public static ListData loadList(Context context, ActionItem action, String query, int page, int pageSize, boolean force) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, action.baseUrl) + "/list/List." + UrlBuilder.extension + "?ZID=" + action.zid + "&ActionID=" + action.actionId
				+ "&SourceID=" + URLEncoder.encode(action.sourceId == null ? "" : action.sourceId) + "&ActionParam=" + URLEncoder.encode(action.actionParam == null ? "" : action.actionParam)
				+ "&Page=" + page + "&PageSize=" + pageSize + UrlBuilder.getCommonParams(context) + (query == null ? "" : query);
		lastListUrl = url;
		return new ListData(HttpUtil.request(context, url, action.cacheTime, !force && action.cacheTime >= 0, false));
	}

	/** The last loaded list page again, fresh from the server. */
	public static ListData refreshList(Context context) throws Exception {
		return new ListData(HttpUtil.request(context, lastListUrl, 0, false, false));
	}

	/** A picture's URL on the server, asking for the given size (0 = as it is). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url.startsWith("http")) {
			return url;
		}
		return UrlBuilder.getBaseUrl(context, "") + (url.startsWith("/") ? "" : "/") + url + (width > 0 || height > 0 ? (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height : "");
	}

	/** A square picture's URL. */
	public static String getImageUrl(Context context, String url, int size) {
		return getImageUrl(context, url, size, size);
	}

	/** The page of an action that loads itself (a commodity list): /action/Detail with the action's ids. */
	public static DetailResult loadDetail(Context context, int zid, int actionId, String sourceId, String param, int page, int order, String keyword, String lastId, int pageSize, ActionItem action, boolean post) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, action.baseUrl) + "/action/Detail." + UrlBuilder.extension + "?ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + URLEncoder.encode(sourceId) + "&Page=" + page + "&Order=" + order + "&Keyword=" + URLEncoder.encode(keyword)
				+ "&LastID=" + URLEncoder.encode(lastId) + "&PageSize=" + pageSize + UrlBuilder.getCommonParams(context) + "&" + param;
		return new DetailResult(HttpUtil.request(context, url, action.cacheTime, action.cacheTime >= 0, post));
	}

	/** Takes the item out of the user's favourites. */
	public static FavoriteResult removeFavorite(Context context, long itemId, long groupId) throws Exception {
		return new FavoriteResult(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/item/WsUserFavDel." + UrlBuilder.extension
				+ "?ItemId=" + itemId + "&gid=" + groupId + UrlBuilder.getCommonParams(context), 0, false, false));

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

	/** One page of a detail page's list; the list's query (its next-page text) names the list. */
	public static ListResult fetchListPage(Context context, String listParam, int page, boolean post) throws Exception {
		return new ListResult(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/action/DetailList." + UrlBuilder.extension + "?" + listParam
				+ "&Page=" + page + UrlBuilder.getCommonParams(context), 0, false, post));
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

	/** Stock for the count and the fees for the receiver (WsOrderStock). */
	public static StockResponse checkStock(Context context, long itemId, int buyCount, long receiverId, long skuId) throws Exception {
		return new StockResponse(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderStock." + UrlBuilder.extension
				+ "?ItemID=" + itemId + "&BuyCount=" + buyCount + "&ReceiverId=" + receiverId + "&SkuID=" + skuId + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** The user's receivers (WsReceiverList). */
	public static ReceiverInfoResponse fetchReceiverInfo(Context context) throws Exception {
		return new ReceiverInfoResponse(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsReceiverList." + UrlBuilder.extension
				+ "?" + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** Saves the changes of an existing receiver address (WsReceiverModify), its default flag included. */
	public static ActionData submitAddress(Context context, ReceiverInfo info) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsReceiverModify." + UrlBuilder.extension + "?ID=" + info.id
				+ "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId + "&postCode=" + URLEncoder.encode(info.postCode)
				+ "&address=" + URLEncoder.encode(info.address) + "&receiverName=" + URLEncoder.encode(info.receiverName) + "&mobileNumber=" + URLEncoder.encode(info.mobile)
				+ "&IsDefault=" + info.isDefault + UrlBuilder.getCommonParams(context);
		return new ActionData(new JSONObject(HttpUtil.request(context, url, 0, false, false)).getJSONObject("StatusInfo"));
	}

	/** The regions under the parent region (WsRegionList); 1 is the country, whose children are the provinces. */
	public static CityListInfo fetchCityList(Context context, int parentId) throws Exception {
		return new CityListInfo(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsRegionList." + UrlBuilder.extension
				+ "?ParentID=" + parentId + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** A page of the comments of the item or post that the action's parameter names (WsCommentList). */
	public static CommentResult loadComments(Context context, String param, int page, int pageSize) throws Exception {
		return new CommentResult(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/comment/WsCommentList." + UrlBuilder.extension
				+ "?" + param + "&Page=" + page + "&PageSize=" + pageSize + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** Posts a comment on the item or post (a reply when replyToId is set) (WsCommentAdd). */
	public static CommentSendResult sendComment(Context context, long targetId, String content, long replyToId, long replyUserId, long parentId, String pictures) throws Exception {
		return new CommentSendResult(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/comment/WsCommentAdd." + UrlBuilder.extension
				+ "?TargetID=" + targetId + "&Content=" + URLEncoder.encode(content) + "&ReplyID=" + replyToId + "&ReplyUID=" + replyUserId
				+ "&ParentID=" + parentId + "&Pics=" + URLEncoder.encode(pictures) + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** Removes one of the user's comments (WsCommentDel). */
	public static ActionData deleteComment(Context context, long commentId) throws Exception {
		return new ActionData(new JSONObject(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/comment/WsCommentDel." + UrlBuilder.extension
				+ "?CommentID=" + commentId + UrlBuilder.getCommonParams(context), 0, false, false)).getJSONObject("StatusInfo"));
	}

	/** A page of the user's conversations (WsMsgLastList). */
	public static MessageResponse loadLastMessages(Context context, int pageSize, int page) throws Exception {
		return new MessageResponse(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsMsgLastList." + UrlBuilder.extension
				+ "?PageSize=" + pageSize + "&Page=" + page + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** A page of the chat that the query names ("&toUID=42"), newest first; reading it clears its unread count (WsMsgList). */
	public static ActionResult getMessageHistory(Context context, String query, int pageSize, int page) throws Exception {
		return new ActionResult(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsMsgList." + UrlBuilder.extension
				+ "?PageSize=" + pageSize + "&Page=" + page + query + UrlBuilder.getCommonParams(context), 0, false, false));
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

	/** The actions of an action group. */
	public static ActionData loadActionGroup(Context context, String groupId) throws Exception {
		return new ActionData(new JSONObject(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/ActionGroup." + UrlBuilder.extension
				+ "?GroupID=" + URLEncoder.encode(groupId) + UrlBuilder.getCommonParams(context), 0, false, false)).getJSONObject("StatusInfo"));
	}

	/** A progress dialog with the message; cancelable says whether back closes it. */
	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable) {
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/** A message dialog with the icon and an OK button that only closes it. */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	public static void debugLog(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
