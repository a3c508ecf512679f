/*
 * Requests payment data for the activity's action item in the background and stores the parsed
 * PayResponse on the PaylistActivity. Back on the UI thread it hands the order info to the chosen
 * channel. Pay type 1 submits it through PaymentSubmitter with the activity's pay handler. Pay
 * type 2 starts the payment plugin and, if that returns non-zero, asks whether to install it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2572937.PaylistActivity;
import cn.zhui.client2572937.R;

public final class PayAsyncTask extends AsyncTask
{
    final PaylistActivity activity;
    private ActionItem request;
    private Context context;
    private int payType;
    
    public PayAsyncTask(PaylistActivity activity, ActionItem actionItem, Context context, int payType)
    {
        this.activity = activity;
        request = actionItem;
        this.context = context;
        this.payType = payType;
    }

    
    @Override
    protected final Object doInBackground(Object[] params)
    {
        return requestPayment();
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
        // A failed or thrown request yields false, so nothing is launched, the progress dialog
        // closes and a short toast says so.
        Boolean success = (Boolean) result;

        // requestPayment always returns a non-null Boolean, so this unboxing cannot throw.
        if (success)
        {
            try
            {
                // Only pay types 1 and 2 launch anything; any other value leaves the progress
                // dialog as it is.
                switch (payType)
                {
                case 1:
                    PaymentSubmitter submitter = new PaymentSubmitter();
                    // When pay returns true, the current progress dialog is replaced by a new one
                    // from ApiClient.showProgress with the same Tip100014 text that
                    // PayItemClickListener shows.
                    if (submitter.pay(PaylistActivity.getPayResponse(activity).orderInfo, PaylistActivity.getPayHandler(activity), 1, activity))
                    {
                        activity.dismissProgressDialog();
                        PaylistActivity.setProgressDialog(activity, ApiClient.showProgress(activity, null, activity.getString(R.string.Tip100014), false));
                    }

                    break;
                case 2:	
                    activity.dismissProgressDialog();
                    String orderInfo = PaylistActivity.getPayResponse(activity).orderInfo;							
                    // The plugin receives the order info and the string "00"; a non-zero return
                    // opens a dialog whose buttons go to PayPluginInstallListener and
                    // PayPluginCancelListener.
                    int i = PayPluginHelper.startPay(activity, null, null, orderInfo, "00");
                    if (i != 0)
                    {
                        AlertDialog.Builder	dialogBuilder = new AlertDialog.Builder(activity);
                        dialogBuilder.setIcon(R.drawable.logo).setTitle(R.string.Tip100001).setMessage(R.string.Tip103014)
                        .setPositiveButton(R.string.Tip100010, new PayPluginInstallListener(this))
                        .setNegativeButton(R.string.Tip100013, new PayPluginCancelListener(this));
                        AlertDialog	alertDialog = dialogBuilder.create();
                        alertDialog.show();
                    }
                }
            }
            catch (Exception e)
            {
                Toast.makeText(activity, R.string.Tip100722, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            activity.dismissProgressDialog();
            Toast.makeText(activity, R.string.Tip100722, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(success);
    }
    
    private Boolean requestPayment()
    {
        Boolean bool = false;

        try
        {
            PaylistActivity activity = this.activity;
            Context context = this.context;
            ActionItem actionItem = request;
            int pt = payType;
            // The URL carries ActionID, SourceID, ZID, the raw actionParam appended right after
            // the ZID value, PayType and UIControl, followed by the common parameters.
            String url = UrlBuilder.getBaseUrl(context, actionItem.baseUrl) + 
                    "/pay/PayGet." + UrlBuilder.extension + "?ActionID=" + actionItem.actionId + "&SourceID=" + actionItem.sourceId
                    + "&ZID=" + actionItem.zid + actionItem.actionParam + "&PayType=" + pt + "&UIControl=" + 
                    actionItem.uiControl + UrlBuilder.getCommonParams(context);
            
            // The cache time comes from the action item, and the cache flag is true only when
            // cacheTime is at least 0, so a cacheTime of -1 passes false.
            PayResponse payResponse = new PayResponse(HttpUtil.request(context, url, actionItem.cacheTime, actionItem.cacheTime >= 0, false));
            // The response is stored on the activity before its status is read, so onPostExecute
            // and PayResultHandler can read orderInfo and signKey from there.
            PaylistActivity.setPayResponse(activity, payResponse);
            bool = PaylistActivity.getPayResponse(this.activity).status.success;
        }
        catch (Exception e)
        {
            // Any exception leaves the result false, which onPostExecute reports as a failed
            // request.
            e.printStackTrace();
        }
        
        return bool;
    }
}
