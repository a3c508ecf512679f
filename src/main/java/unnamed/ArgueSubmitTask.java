/*
 * Sends the text from the activity's message field to the order-argue endpoint on a worker thread
 * and reads the StatusInfo object of the JSON reply. A failure shows its message in a toast;
 * success finishes the activity with result code 60235.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2572937.WeShopArgueActivity;

import java.net.URLEncoder;
import org.json.JSONObject;

final class ArgueSubmitTask implements Runnable
{
    private ArgueSubmitClickListener parent;
    ArgueSubmitTask(ArgueSubmitClickListener parent)
    {
        this.parent = parent;
    }
    
    @Override
    public final void run()
    {
        try
        {
            WeShopArgueActivity activity = parent.activity;
            String params = WeShopArgueActivity.getActionItem(parent.activity).actionParam;
            String message = WeShopArgueActivity.getMessageEdit(parent.activity).getText().toString();

            // The action item's actionParam follows the "?" directly, and the message is
            // URL-encoded before it is appended as msg.
            String url = UrlBuilder.getBaseUrl(activity, "")	+ "/weshop/order/WsOrderArgue." + UrlBuilder.extension + "?"
                    + params + "&msg=" + URLEncoder.encode(message) + UrlBuilder.getCommonParams(activity);

            final ActionData actionData = new ActionData(new JSONObject(HttpUtil.request(activity, url, 0, true, false)).getJSONObject("StatusInfo"));
            WeShopArgueActivity.getProgressDialog(parent.activity).dismiss();

            if(!actionData.success)
            {
                // runs on a worker thread, so the toast is shown on the UI thread
                parent.activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Toast.makeText(parent.activity, actionData.message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else
            {
                parent.activity.setResult(60235);
                parent.activity.finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            WeShopArgueActivity.getProgressDialog(parent.activity).dismiss();
            // Any exception, whether from the request, the JSON parse or a missing StatusInfo,
            // hides the dialog and reports the exception's message through ActionRunner.showError.
            ActionRunner.showError(parent.activity, e.getMessage(), null);
        }
    }
}
