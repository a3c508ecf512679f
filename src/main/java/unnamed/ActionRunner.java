package unnamed;

import android.app.Activity;
import android.content.Context;

/** Runs an action: picks the loader task or screen by the action's type. */
public final class ActionRunner {

	/** A form screen (ApiFormShowList). */
	public static final int FORM = 3;
	/** Closes the order named by the action's parameters, then refreshes or leaves the screen. */
	public static final int CLOSE_ORDER = 270;
	/** A module page, from the action's url (OpenPageTask). */
	public static final int MODULE_PAGE = 2;

	public static void execute(Context context, ActionItem action, InnerItem innerItem) {
		switch (action.type) {
		case FORM:
			new ActionLaunchTask(context, action, "", 0, 0, innerItem, null, null).execute();
			break;
		case MODULE_PAGE:
			new OpenPageTask(context, action, "", 0, innerItem, null, null).execute();
			break;
		case CLOSE_ORDER:
			new OrderCloseTask(context, action, action.sourceId).execute();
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
