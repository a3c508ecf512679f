/*
 * Loads the current user's info from the weshop user-centre endpoint in the background while a
 * loading dialog shows, then acts on it on the UI thread. A non-negative mode opens BaseActivity
 * with the info and the action item's fields as extras. A negative mode embeds a UserInfoView in
 * the given container instead. An unsuccessful result goes to ActionRunner.showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.UserInfoView;

public final class UserInfoLoadTask extends AsyncTask {

    /**
     * The dialog is created and shown here, before execute, and context is later cast to Activity
     * on error and for mode 1, and to BaseActivity for negative modes.
     */
    public UserInfoLoadTask(Context context, ActionItem actionitem,
            String plusParams, int mode, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams) {
        super();
        this.context = context;
        actionItem = actionitem;
        this.mode = mode;
        innerItem = inneritem;
        container = layoutrelative;
        layoutParams = layoutparams;
        this.plusParams = plusParams;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    protected final Object doInBackground(Object params[]) {
        return fetchUserInfo();
    }

    protected final void onPostExecute(Object obj) {
        UserInfo userinforesult = (UserInfo) obj;
    	// A null result means fetchUserInfo hit an exception and reported it there, so only the
    	// dialog is dismissed.
    	if (userinforesult != null) {
            if (userinforesult.result.success) {
                // Mode 0 starts the activity, mode 1 starts it for result with request code 60234,
                // and other positive modes build the intent without starting it.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("UserInfo", userInfo);
                    intent.putExtra("PlusParams", plusParams);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, the new activity is left out of the back stack once the
                    // user leaves it.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent,
                                60234);
                    }
                } else {
                    UserInfoView userinfoview = new UserInfoView(context);
                    userinfoview.setLayoutParams(layoutParams);
                    userinfoview.bind(
                            (BaseActivity) context, userInfo, plusParams);
                    container.addView(userinfoview);
                }
            } else {
                String s = userinforesult.result.message;
                ActionRunner.showError((Activity) context, s, userinforesult.result);
            }
        }
        // Dismissed on every outcome, a null result included.
        dialog.dismiss();
        super.onPostExecute(obj);
    }

    private UserInfo fetchUserInfo() {
        try {
            Context context1 = context;
            // The URL is the base URL, then the user-centre path with the builder's extension,
            // then "?" and the common parameters.
            String ss = (new StringBuilder()).append(
                    UrlBuilder.getBaseUrl(context1, ""))
                    .append("/weshop/user/wsusercenter.")
                    .append(UrlBuilder.extension).toString()
                    + "?" + UrlBuilder.getCommonParams(context1);
            String jsonstring = HttpUtil.request(
                    context1, ss, 0, true, false);
            UserInfo info = new UserInfo(
                    jsonstring);
            // Stored in the field for onPostExecute; on exception the field keeps its old value,
            // null for a new task.
            userInfo = info;
        } catch (Exception exception) {
            exception.printStackTrace();
            dialog.dismiss();
            String msg = exception.getMessage();
            ActionRunner.showError((Activity) context, msg, null);
        }
        return userInfo;
    }

    private Context context;
    private ActionItem actionItem;
    private String plusParams;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private LoadingDialog dialog;
    private RelativeLayout.LayoutParams layoutParams;
    private UserInfo userInfo;
    private Intent intent;
}
