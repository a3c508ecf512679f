/*
 * Handles messages whose what is 1 and whose obj is the payment result string. It closes the
 * progress dialog and pulls out the resultStatus value. Depending on the checks, it then warns,
 * finishes the activity or shows an error message chosen by that status. Messages with any other
 * what value go straight to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2572937.PaylistActivity;
import cn.zhui.client2572937.R;

public final class PayResultHandler extends Handler
{
    private PaylistActivity activity;
    
    public PayResultHandler(PaylistActivity activity)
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
                    // The status is the text from just after "resultStatus=" through the next "}",
                    // so "resultStatus={1234};..." yields "{1234}".
                    int i = result.indexOf("resultStatus=");
                    i += "resultStatus=".length();
                    int j = result.indexOf("}", i);
                    String status = result.substring(i, j + 1);

                    PayResultParser	resultParser = new PayResultParser(result);
                    // A verify result of 1 against the response's signKey is checked before the
                    // status and only shows the Tip100824 alert.
                    if (resultParser.verify(PaylistActivity.getPayResponse(activity).signKey) == 1)
                    {
                        ApiClient.showAlert(activity, activity.getString(R.string.Tip100001), activity.getResources().getString(R.string.Tip100824), android.R.drawable.ic_dialog_alert);
                    }
                    else if (status.equals("{9000}"))
                    {
                        activity.setResult(activity.actionItem.uiControl);
                        activity.finish();
                    }
                    else
                    {
                        // Other statuses pick a string resource by name after the braces are
                        // stripped, so "{1234}" looks up "alpay_error_1234".
                        ApiClient.showAlert(activity, activity.getString(R.string.Tip100001),
                                activity.getString(activity.getResources().getIdentifier("alpay_error_"
                                        + status.substring(1, -1 + status.length()), "string", activity.getPackageName())),
                                R.drawable.erroricon);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // If parsing or the lookup throws, the raw result string is shown in the alert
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
