/*
 * Requests payment data for the orders held by WeShopPayActivity in the background and stores the
 * parsed PayResponse on that activity. Back on the UI thread it launches the chosen channel. Pay
 * type 1 goes through PaymentSubmitter with the activity's pay handler. Pay type 2 goes through
 * the payment plugin, with an install prompt when the plugin returns non-zero.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.WeShopPayActivity;

public final class WePayAsyncTask extends AsyncTask
{
    final WeShopPayActivity activity;
    /**
     * orderId is sent as TID and orderIds as TIDs.
     */
    private long orderId;
    private String orderIds;
    private Context context;
    private int payType;
    
    public WePayAsyncTask(WeShopPayActivity activity, String orderIds, long orderId, Context context, int payType)
    {
        this.activity = activity;
        this.orderId = orderId;
        this.orderIds = orderIds;
        this.context = context;
        this.payType = payType;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return requestWePayment();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // A failed or thrown request yields false, so nothing is launched, the progress dialog
        // closes and a short toast says so.
        Boolean success = (Boolean) result;

        // requestWePayment always returns a non-null Boolean, so this unboxing cannot throw.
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
                    // When pay returns true, the progress dialog is replaced by a new one from
                    // ApiClient.showProgress carrying the Tip100014 text.
                    if (submitter.pay(WeShopPayActivity.getPayResponse(activity).orderInfo, WeShopPayActivity.getPayHandler(activity), 1, activity))
                    {
                        activity.dismissProgressDialog();
                        WeShopPayActivity.setProgressDialog(activity, ApiClient.showProgress(activity, null, activity.getString(R.string.Tip100014), false));
                    }

                    break;
                case 2:	
                    activity.dismissProgressDialog();
                    String orderInfo = WeShopPayActivity.getPayResponse(activity).orderInfo;							
                    // The plugin receives the order info and the string "00"; a non-zero return
                    // opens a dialog whose buttons go to WePayPluginInstallListener and
                    // WePayPluginCancelListener.
                    int i = PayPluginHelper.startPay(activity, null, null, orderInfo, "00");
                    if (i != 0)
                    {
                        AlertDialog.Builder	dialogBuilder = new AlertDialog.Builder(activity);
                        dialogBuilder.setIcon(R.drawable.logo).setTitle(R.string.Tip100001).setMessage(R.string.Tip103014)
                        .setPositiveButton(R.string.Tip100010, new WePayPluginInstallListener(this))
                        .setNegativeButton(R.string.Tip100013, new WePayPluginCancelListener(this));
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

    private Boolean requestWePayment()
    {
        Boolean bool = false;

        try
        {
            WeShopPayActivity activity = this.activity;
            Context context = this.context;
            int pt = payType;
            long ci = orderId;
            String tis = orderIds;
            // Unlike PayAsyncTask, the URL uses a fixed order-pay path with no action item, and
            // the request is made with cache time 0.
            String url = UrlBuilder.getBaseUrl(context, "") + 
                    "/weshop/order/WsOrderPay." + UrlBuilder.extension + "?TID=" + ci + "&TIDs=" + tis
                    + "&PayType=" + pt + UrlBuilder.getCommonParams(context);
            
            PayResponse payResponse = new PayResponse(HttpUtil.request(context, url, 0, true, false));
            // The response is stored before its status is read, so onPostExecute and
            // WePayResultHandler can read orderInfo and signKey from the activity.
            WeShopPayActivity.setPayResponse(activity, payResponse);
            bool = WeShopPayActivity.getPayResponse(activity).status.success;
        }
        catch (Exception e)
        {
            // Any exception leaves the result false.
            e.printStackTrace();
        }
        
        return bool;
    }
    
}
