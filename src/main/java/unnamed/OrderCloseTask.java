/*
 * Closes an order on the server in the background, then either refreshes the current list in place
 * or finishes the activity with result code 60235. closeOrder requests WsOrderClose with the
 * action's parameters and reads the StatusInfo object into closeResult. For an in-place refresh
 * with a non-empty order id, it then loads pending info for that order, and onPostExecute uses
 * both results.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import org.json.JSONObject;

import cn.zhui.client2572937.BaseActivity;

public final class OrderCloseTask extends AsyncTask
{
    private BaseActivity activity;
    private ActionItem actionItem;
    private String orderId;
    private LoadingDialog progress;
    private PendingInfo pendingInfo;
    private ActionData closeResult;

    protected final Object doInBackground(Object[] params)
    {
        return closeOrder();
    }

    protected final void onPostExecute(Object o)
    {
        ActionData result = (ActionData)o;
        if (result != null)
        {
            if (result.success)
            {
                // An in-place refresh needs both a refresher on the activity and the action's
                // refreshInPlace flag; otherwise the activity returns 60235 and closes.
                if ((this.activity.listRefresher != null) && (this.actionItem.refreshInPlace))
                {
                    this.activity.listRefresher.refresh(this.pendingInfo);
                }
                else
                {
                    this.activity.setResult(60235);
                    this.activity.finish();
                }
            }
            else
            {
                ActionRunner.showError(this.activity, result.message, result);
            }
        }
        this.progress.dismiss();
        super.onPostExecute(result);
    }

    public OrderCloseTask(Context context, ActionItem actionItem, String orderId)
    {
        this.activity = ((BaseActivity)context);
        this.actionItem = actionItem;
        this.orderId = orderId;
        this.progress = LoadingDialog.create(context);
        this.progress.show();
    }

    private ActionData closeOrder()
    {
        try
        {
            BaseActivity activity = this.activity;
            String params = this.actionItem.actionParam;
            this.closeResult = new ActionData(new JSONObject(HttpUtil.request(activity, UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderClose." + UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(activity), 0, true, false)).getJSONObject("StatusInfo"));
            // Pending info is fetched only for a successful close, an in-place refresh and a
            // non-empty order id; in every other case pendingInfo stays null.
            if ((this.closeResult.success) && (this.actionItem.refreshInPlace) && (this.orderId != null) && (!this.orderId.equals("")))
            {
                this.pendingInfo = ApiClient.loadPendingInfo(this.activity, this.orderId, 20, 1);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.progress.dismiss();
            // If the close request itself threw, closeResult stays null and onPostExecute only
            // dismisses the dialog.
            ActionRunner.showError(this.activity, e.getMessage(), null);
        }
        return this.closeResult;
    }
}
