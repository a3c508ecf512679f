/*
 * Handles messages whose what is 1 and whose obj is the payment result string. It closes
 * WeShopPayActivity's progress dialog and extracts the resultStatus value. For status {9000} it
 * finishes the activity and opens BaseActivity with a follow-up action. A verify result of 1, or
 * any other status, shows an alert instead. Messages with other what values go straight to the
 * base Handler.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.WeShopPayActivity;

public final class WePayResultHandler extends Handler
{
    private WeShopPayActivity activity;
    
    public WePayResultHandler(WeShopPayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        try
        {
            String	result = (String)message.obj;
            switch (message.what)
            {
            case 1:
                activity.dismissProgressDialog();
                try
                {
                    // The status runs from just after "resultStatus=" through the next "}", so
                    // "resultStatus={1234};..." yields "{1234}".
                    int i = result.indexOf("resultStatus=");
                    i += "resultStatus=".length();
                    int j = result.indexOf("}", i);
                    String status = result.substring(i, j + 1);

                    PayResultParser	resultParser = new PayResultParser(result);
                    if (resultParser.verify(WeShopPayActivity.getPayResponse(activity).signKey) == 1)
                    {
                        ApiClient.showAlert(activity, activity.getString(R.string.Tip100001), activity.getResources().getString(R.string.Tip100824), android.R.drawable.ic_dialog_alert);
                    }
                    else if (status.equals("{9000}"))
                    {
                        // Result code 60235 is kept when the activity already holds it; any other
                        // stored code becomes 1.
                        if(WeShopPayActivity.getResultCode(activity) != 60235)
                            activity.setResult(1);
                        else
                            activity.setResult(60235);
                        activity.finish();
                        // The follow-up screen gets an ActionItem of type 200003, the buyok flag
                        // and the toUID value. It is started with request code 60234 after finish
                        // has already been called.
                        Intent	intent = new Intent(activity.getBaseContext(), BaseActivity.class);
                        ActionItem actionItem = new ActionItem();
                        actionItem.type = 200003;
                        intent.putExtra("buyok", true);
                        intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
                        intent.putExtra("ActionItem", actionItem);
                        activity.startActivityForResult(intent, 60234);
                    }
                    else
                    {
                        // Other statuses look up a string resource by name without the braces, so
                        // "{1234}" gives "alpay_error_1234".
                        ApiClient.showAlert(activity, activity.getString(R.string.Tip100001),
                                activity.getString(activity.getResources().getIdentifier("alpay_error_"
                                        + status.substring(1, -1 + status.length()), "string", activity.getPackageName())),
                                R.drawable.erroricon);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // Any exception in parsing or lookup shows the raw result string in the alert
                    // instead.
                    ApiClient.showAlert(activity, activity.getString(R.string.Tip100001), result, R.drawable.erroricon);
                }  
            }
            super.handleMessage(message);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
