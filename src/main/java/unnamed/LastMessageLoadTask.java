/*
 * Loads the latest messages in the background, then opens a new screen with them or shows them
 * inline. The constructor shows a loading dialog at once. doInBackground calls loadData, which
 * stores the response in the result field, and onPostExecute branches on mode: 0 starts
 * BaseActivity, 1 starts it for result code 60234, and a negative mode adds a message list view to
 * the given container. A failure status is shown through the shared error display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.WeShopMessageLastListView;

public final class LastMessageLoadTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    private int mode;
    private LoadingDialog progress;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private InnerItem innerItem;
    /**
     * loadData sets this field on the worker thread; the argument of onPostExecute is the same
     * object, so the intent carries exactly what was checked.
     */
    private MessageResponse result;
    private Intent intent;

    protected final Object doInBackground(Object[] params)
    {
        return loadData();
    }

    protected final void onPostExecute(Object o)
    {
        MessageResponse result = (MessageResponse)o;
        // A null result means the load threw; loadData has already reported the error, so only the
        // dialog is dismissed here.
        if (result != null)
        {
            if (result.status.success)
            {
                if (this.mode >= 0)
                {
                    // The intent bundles the loaded messages with the action item, its ids and the
                    // inner item, so the new screen receives them as extras.
                    intent = new Intent(this.context, BaseActivity.class);
                    intent.putExtra("LastMsgItemInfo", this.result);
                    intent.putExtra("ActionItem", this.actionItem);
                    intent.putExtra("ZID", this.actionItem.zid);
                    intent.putExtra("ActionID", this.actionItem.actionId);
                    intent.putExtra("SourceID", this.actionItem.sourceId);
                    intent.putExtra("ActionParam", this.actionItem.actionParam);
                    intent.putExtra("InnerItem", this.innerItem);
                    if (!this.actionItem.keepHistory)
                    {
                        // setFlags replaces all flags; the new screen is not kept in the history stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.mode == 0)
                    {
                        this.context.startActivity(this.intent);
                    }
                    else if (this.mode == 1)
                    {
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                    }
                }
                else
                {
                    // Negative mode: show the list inline instead of opening a new screen
                    WeShopMessageLastListView view = new WeShopMessageLastListView(this.context);
                    // Inline mode uses the caller's layout params so the new view fits the
                    // container's layout.
                    view.setLayoutParams(this.layoutParams);
                    view.init((BaseActivity)this.context, this.result);
                    this.container.addView(view);
                }
            }
            else
            {
                ActionRunner.showError((Activity)this.context, result.status.message, result.status);
            }
        }
        // Reached on every path, including the null one, after any screen is started or view
        // added.
        this.progress.dismiss();
        super.onPostExecute(result);
    }

    /**
     * Creates and shows the loading dialog immediately, so the task must be built where UI work is
     * allowed; the dialog stays up until onPostExecute.
     */
    public LastMessageLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        progress = LoadingDialog.create(context);
        progress.show();
    }

    private MessageResponse loadData()
    {
        try
        {
            result = ApiClient.loadLastMessages(this.context, 20, 1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.progress.dismiss();
            // This runs on the worker thread; result stays null, so onPostExecute skips both the
            // success branch and the error branch.
            ActionRunner.showError((Activity)this.context, e.getMessage(), null);
        }
        return this.result;
    }
}
