/*
 * Runs one action request off the UI thread and acts on the answer on the UI thread. The
 * constructor shows a loading dialog at once. doInBackground calls fetchResult, which stores a
 * returned ApiResult in the result field. onPostExecute reads that field, not its argument. On
 * success it either opens BaseActivity with the result and the action's details as extras, or
 * embeds an ActionView in the given container, depending on mode. On failure it shows the API
 * message. The dialog is closed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.ActionView;

public final class ActionLaunchTask extends AsyncTask {
    /**
     * Assigned only when requestAction returns without throwing; otherwise it stays null and
     * onPostExecute only closes the dialog.
     */
    private ApiResult result;
    private Intent intent;
    private Context context;
    private ActionItem action;
    /**
     * Chooses what success does: 0 starts the screen with its result forwarded, 1 starts it for
     * result with request code 60234, and any negative value embeds an ActionView. A positive
     * value other than 1 builds the intent but starts nothing.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private int shareType;
    private String param;
    /**
     * Created and shown by the constructor; dismissed in onPostExecute, and also in fetchResult
     * when the request throws.
     */
    private LoadingDialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] params) {

        return fetchResult();
    }

    @Override
    protected final void onPostExecute(Object result) {

        ApiResult r = (ApiResult) result;
        if (this.result != null) {
            // A returned but unsuccessful result goes to ActionRunner.showError with the API's
            // message and data, and nothing is opened.
            if (this.result.data.success) {
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);

                    this.intent.putExtra("ApiFormShowList", this.result);
                    this.intent.putExtra("ActionItem", this.action);
                    this.intent.putExtra("ZID", this.action.zid);
                    this.intent.putExtra("ActionID", this.action.actionId);
                    this.intent.putExtra("SourceID", this.action.sourceId);
                    this.intent.putExtra("ActionParam", this.action.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    this.intent.putExtra("ShareType", this.shareType);
                    // The screen is kept out of the history unless the action asks to keep it.
                    if (!this.action.keepHistory)
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (this.mode == 0) {
                        // A submitted form's answer answers the form's opener in its place.
                        this.context.startActivity(this.intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }

                } else {


                    // Inline mode casts context to BaseActivity and needs container and
                    // layoutParams from the constructor; the view gets its params before it is set
                    // up and added.
                    ActionView view = new ActionView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.setup((BaseActivity) this.context, this.action, this.result, 0);
                    this.container.addView(view);
                }
            } else {

                ActionRunner.showError((Activity) this.context, this.result.data.message, this.result.data);
            }
        }
        this.progressDialog.dismiss();
        super.onPostExecute(r);
    }

    /**
     * The dialog appears as soon as the task is constructed, before execute is called.
     */
    public ActionLaunchTask(Context context, ActionItem action, String param, int shareType, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.shareType = shareType;
        this.param = param;
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    /**
     * Runs on the background thread through doInBackground; the final argument to requestAction is
     * false.
     */
    private ApiResult fetchResult() {

        ApiResult result = null;


        try {

            // The extra param is appended directly to the action's actionParam with no separator.
            result = ApiClient.requestAction(this.context, this.action.zid, this.action.actionId, this.action.sourceId, this.action.actionParam + this.param, this.action, false);

            this.result = result;

        } catch (Exception ex) {

            ex.printStackTrace();
            this.progressDialog.dismiss();
            ActionRunner.showError((Activity) this.context, ex.getMessage(), null);
        }

        return result;
    }

}
