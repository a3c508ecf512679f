/*
 * Loads a list for an action in the background, then opens it in a new screen or places it inline.
 * The constructor shows a loading dialog, and loadList stores the response in listInfo.
 * onPostExecute then branches on mode: 0 starts BaseActivity, 1 starts it for result code 60234,
 * and a negative mode builds a list view set up with the action and the data and adds it to the
 * container. A failure status is reported through the shared error display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.CListView;

public final class OpenListTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    private int mode;
    private LoadingDialog progress;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private InnerItem innerItem;
    /**
     * loadList writes this field on the worker thread; onPostExecute tests the field rather than
     * its argument, and both hold the same value.
     */
    private ListData listInfo;
    private Intent intent;

    protected final Object doInBackground(Object[] params)
    {
        return loadList();
    }

    protected final void onPostExecute(Object o)
    {
        ListData result = (ListData)o;
        // Null only when loadList threw, and that error has already been shown.
        if (this.listInfo != null)
        {
            if (this.listInfo.status.success)
            {
                if (this.mode >= 0)
                {
                    // The intent carries the loaded list, the action item, its ids and the inner
                    // item as extras for the new screen.
                    intent = new Intent(this.context, BaseActivity.class);
                    intent.putExtra("ListInfo", this.listInfo);
                    intent.putExtra("ActionItem", this.actionItem);
                    intent.putExtra("ZID", this.actionItem.zid);
                    intent.putExtra("ActionID", this.actionItem.actionId);
                    intent.putExtra("SourceID", this.actionItem.sourceId);
                    intent.putExtra("ActionParam", this.actionItem.actionParam);
                    intent.putExtra("InnerItem", this.innerItem);
                    if (!this.actionItem.keepHistory)
                    {
                        // setFlags replaces all flags, and the new screen is not kept in the
                        // history stack.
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
                    // The inline view gets the caller's layout params and is set up with the same
                    // action item and data that the intent path would send.
                    CListView view = new CListView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.setup((BaseActivity)this.context, this.actionItem, this.listInfo);
                    this.container.addView(view);
                }
            }
            else
            {
                ActionRunner.showError((Activity)this.context, this.listInfo.status.message, this.listInfo.status);
            }
        }
        this.progress.dismiss();
        super.onPostExecute(result);
    }

    /**
     * Shows the loading dialog right away; it is dismissed in onPostExecute or, if the load
     * throws, in loadList.
     */
    public OpenListTask(Context context, ActionItem actionItem, String url, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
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

    private ListData loadList()
    {
        try
        {
            listInfo = ApiClient.loadList(this.context, this.actionItem, "", 1, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.progress.dismiss();
            // listInfo stays null here, so onPostExecute only dismisses the dialog again and
            // reports nothing more.
            ActionRunner.showError((Activity)this.context, e.getMessage(), null);
        }
        return this.listInfo;
    }
}
