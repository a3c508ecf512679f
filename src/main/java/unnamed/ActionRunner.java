package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.HtmlModeActivity;

/** Runs an action: picks the loader task or screen by the action's type. */
public final class ActionRunner {

	/** A form screen (ApiFormShowList). */
	public static final int FORM = 3;
	/** Closes the order named by the action's parameters, then refreshes or leaves the screen. */
	public static final int CLOSE_ORDER = 270;
	/** An article page (ContentShowView), which loads itself. */
	public static final int CONTENT = 60;
	/** The in-app browser (InnerWebView) on the action's url. */
	public static final int BROWSER = 61;
	/** An HTML-mode page with its overlay image (HtmlModeActivity). */
	public static final int HTML_MODE = 62;
	/** The web-app screen (PhoneGap), after its start settings are loaded. */
	public static final int WEB_APP = 63;

	public static void execute(Context context, ActionItem action, InnerItem innerItem) {
		switch (action.type) {
		case FORM:
			new ActionLaunchTask(context, action, "", 0, 0, innerItem, null, null).execute();
			break;
		case CLOSE_ORDER:
			new OrderCloseTask(context, action, action.sourceId).execute();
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
		default:
			break;
		}
	}

	/** Shows a failed answer: its first follow-up action in the dialog activity, else its message. */
	public static void showError(Activity activity, String message, ActionData status) {
		activity.runOnUiThread(new ActivityResultDialogRunner(status, activity, message));
	}
}
