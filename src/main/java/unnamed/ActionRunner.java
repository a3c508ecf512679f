package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import cn.zhui.client2572937.MediaPlayerActivity;
import cn.zhui.client2572937.OptionListActivity;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.ManageAccountActivity;
import cn.zhui.client2572937.WeShopArgueActivity;
import cn.zhui.client2572937.HtmlModeActivity;
import cn.zhui.client2572937.PaylistActivity;

/** Runs an action: picks the loader task or screen by the action's type. */
public final class ActionRunner {

	/** A form screen (ApiFormShowList). */
	public static final int FORM = 3;
	/** Closes the order named by the action's parameters, then refreshes or leaves the screen. */
	public static final int CLOSE_ORDER = 270;
	/** The options list (as the menu bar's settings, 102). */
	public static final int OPTIONS = 102;
	/** A list screen (ListInfo), shown as the action's viewType says. */
	public static final int LIST = 1;
	/** A shop item's page (WsItemDetails for the item id in sourceId). */
	public static final int ITEM_DETAIL = 220;
	/** A page listing commodities, loaded by the page from its action. */
	public static final int COMMODITY_LIST = 221;
	/** The picture album picker; answers 50000 with the picks in "SelectedPics". */
	public static final int ALBUM_PICKER = 200007;
	/** A module page, from the action's url (OpenPageTask). */
	public static final int MODULE_PAGE = 2;
	/** The user centre (UserInfoLoadTask, wsusercenter); the "my page" buttons of phone login open it. */
	public static final int USER_CENTRE = 20;
	/** Phone login with an SMS code (WeShopLoginView). */
	public static final int PHONE_LOGIN = 280;
	/** The account management list. */
	public static final int MANAGE_ACCOUNT = 281;
	/** A post page (WeiboDetailPageView), which loads itself from the action. */
	public static final int WEIBO_DETAIL = 282;
	/** A person page (PersonDetailPageView), which loads itself from the action. */
	public static final int PERSON_DETAIL = 283;
	/** The user's orders, of the kind its FilterType parameter names. */
	public static final int MY_ORDERS = 232;
	/** One order's detail; sourceId is the order id. */
	public static final int ORDER_DETAIL = 233;
	/** An order's shipment tracking; actionParam is the tracking query. */
	public static final int LOGISTICS = 234;
	/** Confirm receipt and review an order; actionParam names the order. */
	public static final int EVALUATION = 235;
	/** Raise a dispute on an order; actionParam names the order. */
	public static final int ARGUE = 236;

	/** Buy now: the order form for "?ItemID&SkuID&BuyCount" in actionParam (WeShopOrderSubmitView). */
	public static final int BUY_NOW = 230;
	/** The cart (WeShopCartView, through OpenCartTask). */
	public static final int CART = 250;
	/** The order-placed screen (WeShopFinishView; extras buyok, toUID). */
	public static final int ORDER_PLACED = 200003;
	/** Checkout of the cart lines in actionParam ("cartId=1,2"; OrderCartLoadTask). */
	public static final int CART_CHECKOUT = 900;
	/** The chat with the user in actionParam ("&toUID=42"; MessageLoadTask). */
	public static final int MESSAGE_HISTORY = 240;
	/** The comments of the item or post in actionParam ("Kind=item&TargetID=501&ParentID=0"; CommentLoadTask). */
	public static final int COMMENT_LIST = 1300;
	/** The user's conversations (LastMessageLoadTask). */
	public static final int MESSAGE_LIST = 1301;

	/** The address book (WeShopReceiverAddressMgtView); opened without a "ReceiverInfo" it loads the receivers itself. */
	public static final int ADDRESS_BOOK = 210;
	/** The address form for a new address. */
	public static final int ADDRESS_ADD = 211;
	/** The address form editing the "ReceiverInfo" ("IsModify"). */
	public static final int ADDRESS_EDIT = 213;
	/** One address in detail. */
	public static final int ADDRESS_DETAIL = 200004;
	/** The province/city/district picker ("cityListInfo", "level", "preCity"). */
	public static final int REGION_PICKER = 200005;
	/** An article page (ContentShowView), which loads itself. */
	public static final int CONTENT = 60;
	/** The in-app browser (InnerWebView) on the action's url. */
	public static final int BROWSER = 61;
	/** An HTML-mode page with its overlay image (HtmlModeActivity). */
	public static final int HTML_MODE = 62;
	/** The web-app screen (PhoneGap), after its start settings are loaded. */
	public static final int WEB_APP = 63;
	/** Pays for the action (PaylistActivity, PayGet with its ids and actionParam); closes with its uiControl. */
	public static final int PAY = 1000;
	/** The player of the served media file in sourceId (MediaPlayerActivity). */
	public static final int MEDIA_PLAYER = 1500;

	public static void execute(Context context, ActionItem action, InnerItem innerItem) {
		switch (action.type) {
		case FORM:
			new ActionLaunchTask(context, action, "", 0, context instanceof Activity ? 1 : 0, innerItem, null, null).execute();
			break;
		case MODULE_PAGE:
			new OpenPageTask(context, action, "", 0, innerItem, null, null).execute();
			break;
		case CLOSE_ORDER:
			new OrderCloseTask(context, action, action.sourceId).execute();
			break;
		case OPTIONS:
			open(context, new Intent(context, OptionListActivity.class), action);
			break;
		case LIST:
			new OpenListTask(context, action, "", 0, innerItem, null, null).execute();
			break;
		case ITEM_DETAIL:
			new ItemDetailTask(context, action, 0, innerItem, null, null).execute();
			break;
		case COMMODITY_LIST:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", action));
			break;
		case ALBUM_PICKER:
			((Activity) context).startActivityForResult(new Intent(context, BaseActivity.class).putExtra("ActionItem", action), 60234);
			break;
		case USER_CENTRE:
			new UserInfoLoadTask(context, action, action.actionParam, 0, innerItem, null, null).execute();
			break;
		case PHONE_LOGIN:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("WeShopLogin", true).putExtra("ActionItem", action));
			break;
		case MANAGE_ACCOUNT:
			((Activity) context).startActivityForResult(new Intent(context, ManageAccountActivity.class).putExtra("isExtends", true), MANAGE_ACCOUNT);
			break;
		case WEIBO_DETAIL:
		case PERSON_DETAIL:
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", action);
			intent.putExtra("InnerItem", innerItem);
			if (!action.keepHistory) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			context.startActivity(intent);
			break;
		case MY_ORDERS:
		case ORDER_DETAIL:
		case LOGISTICS:
		case EVALUATION:
			open(context, new Intent(context, BaseActivity.class), action);
			break;
		case ARGUE:
			open(context, new Intent(context, WeShopArgueActivity.class), action);
		break;
		case BUY_NOW:
		case ORDER_PLACED:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", action));
			break;
		case CART:
			new OpenCartTask(context, action, 0, innerItem, null, null).execute();
			break;
		case CART_CHECKOUT:
			new OrderCartLoadTask(context, action, 0, innerItem, null, null).execute();
			break;
		case ADDRESS_BOOK:
			open(context, new Intent(context, BaseActivity.class), action);
			break;
		case MESSAGE_HISTORY:
			new MessageLoadTask(context, action, 0, innerItem, null, null).execute();
			break;
		case COMMENT_LIST:
			new CommentLoadTask(context, action, 0, innerItem, null, null).execute();
			break;
		case MESSAGE_LIST:
			new LastMessageLoadTask(context, action, 0, innerItem, null, null).execute();
			break;
		case CONTENT:
		case BROWSER:
			Intent page = new Intent(context, BaseActivity.class).putExtra("ActionItem", action).putExtra(action.type == CONTENT ? "ContentShow" : "InnerWeb", true);
			if (!action.keepHistory) {
				page.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			context.startActivity(page);
			break;
		case HTML_MODE:
			context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("ActionItem", action));
			break;
		case WEB_APP:
			new WebAppLoadTask(context, action).execute();
			break;
		case PAY:
			open(context, new Intent(context, PaylistActivity.class), action);
		break;
		case MEDIA_PLAYER:
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("SourceID", action.sourceId));
			break;
		default:
			break;
		}
	}

	/** Opens a screen for the action; from an activity, for a result, so it can reload on 60235. */
	private static void open(Context context, Intent intent, ActionItem action) {
		intent.putExtra("ActionItem", action);
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	/** Shows a failed answer: its first follow-up action in the dialog activity, else its message. */
	public static void showError(Activity activity, String message, ActionData status) {
		activity.runOnUiThread(new ActivityResultDialogRunner(status, activity, message));
	}
}
