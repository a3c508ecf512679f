package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import cn.zhui.client2572937.BaseActivity;

/** Runs an action: picks the loader task or screen by the action's type. */
public final class ActionRunner {

	/** A form screen (ApiFormShowList). */
	public static final int FORM = 3;
	/** Closes the order named by the action's parameters, then refreshes or leaves the screen. */
	public static final int CLOSE_ORDER = 270;
	/** A post page (WeiboDetailPageView), which loads itself from the action. */
	public static final int WEIBO_DETAIL = 280;
	/** A person page (PersonDetailPageView), which loads itself from the action. */
	public static final int PERSON_DETAIL = 281;

	public static void execute(Context context, ActionItem action, InnerItem innerItem) {
		switch (action.type) {
		case FORM:
			new ActionLaunchTask(context, action, "", 0, 0, innerItem, null, null).execute();
			break;
		case CLOSE_ORDER:
			new OrderCloseTask(context, action, action.sourceId).execute();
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
		default:
			break;
		}
	}

	/** Shows a failed answer: its first follow-up action in the dialog activity, else its message. */
	public static void showError(Activity activity, String message, ActionData status) {
		activity.runOnUiThread(new ActivityResultDialogRunner(status, activity, message));
	}
}
