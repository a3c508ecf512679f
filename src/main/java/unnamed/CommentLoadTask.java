/*
 * Loads the first page of comments for an action item off the UI thread, then either opens the
 * comment screen or adds a comment list view to a given container. The constructor shows a loading
 * dialog at once, so the task must be created on the UI thread. doInBackground fetches through
 * loadComments, which stores the response in a field, and onPostExecute reads that field to fill
 * the intent extras or bind the list view. The dialog is dismissed at the end of onPostExecute
 * whether or not loading succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.WeShopCommentListView;

public final class CommentLoadTask extends AsyncTask
{
    private Intent intent;
    private InnerItem innerItem;
    private int mode;
    /**
     * Last loaded response. loadComments sets it, and onPostExecute reads it for the intent extras
     * and for binding the inline list.
     */
    private CommentResult result;
    private Context context;
    private LoadingDialog progressDialog;
    private ActionItem actionItem;
    /**
     * Container and layout params are used only on the inline path, when mode is negative.
     */
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadComments();
    }

    @Override
    protected final void onPostExecute(Object o)
    {
        CommentResult loaded = (CommentResult)o;
        // A null result gets no error display here, so only the dialog is dismissed below.
        if (loaded != null)
        {
            if (loaded.status.success)
            {
                // mode 0 starts the comment screen, 1 waits for its result, a negative mode shows the list inline
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Comment", result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, the comment screen is kept out of the back stack once
                    // the user leaves it.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // A mode of 2 or more builds the intent but starts nothing. Mode 1 needs
                    // context to be an Activity and uses request code 60234.
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                }
                else
                {
                    WeShopCommentListView listView = new WeShopCommentListView(context);
                    listView.setLayoutParams(layoutParams);
                    // bind needs context to be a BaseActivity.
                    listView.bind((BaseActivity)context, actionItem, result);
                    container.addView(listView);
                }
            }
            else
            {
                // A failure status shows its message through ActionRunner, which needs an Activity
                // context.
                ActionRunner.showError((Activity)context, result.status.message, result.status);
            }
        }
        progressDialog.dismiss();
        super.onPostExecute(loaded);
    }

    public CommentLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private CommentResult loadComments()
    {
        try
        {
            // Requests page 1 with 20 comments per page, keyed by the action's parameter.
            result = ApiClient.loadComments(context, actionItem.actionParam, 1, 20);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // On an exception the dialog is closed here and the field keeps its earlier value. An
            // AsyncTask runs only once, so that value is still null, and onPostExecute receives
            // null.
            progressDialog.dismiss();
            ActionRunner.showError((Activity)context, e.getMessage(), null);
        }
        return result;
    }
}
