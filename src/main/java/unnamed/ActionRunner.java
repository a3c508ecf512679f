package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.WeShopArgueActivity;

/** Runs an action: picks the loader task or screen by the action's type. */
public final class ActionRunner {

	/** A form screen (ApiFormShowList). */
	public static final int FORM = 3;
	/** Closes the order named by the action's parameters, then refreshes or leaves the screen. */
	public static final int CLOSE_ORDER = 270;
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

	public static void execute(Context context, ActionItem action, InnerItem innerItem) {
		switch (action.type) {
		case FORM:
			new ActionLaunchTask(context, action, "", 0, 0, innerItem, null, null).execute();
			break;
		case CLOSE_ORDER:
			new OrderCloseTask(context, action, action.sourceId).execute();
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
