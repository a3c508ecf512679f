package unnamed;

import org.json.JSONObject;

import cn.zhui.client2572937.OptionListActivity;

/**
 * Runs on a background thread and posts the outcome through the activity's handler, so toast and
 * finish happen on the handler's thread.
 */
final class LogoutTask implements Runnable
{
    final ShowProgressClickListener parent;
    LogoutTask(ShowProgressClickListener parent)
    {
        this.parent = parent;
    }
    
    @Override
    public final void run()
    {
        try
        {
            OptionListActivity activity = parent.owner.parent.activity;
            String url = UrlBuilder.getBaseUrl(activity, "")
                    + "/weshop/login/WsUserLogout." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity);
            // Success is read from the StatusInfo child of the response. On an exception it is
            // printed and the failure is posted, which also hides the progress dialog.
            if (new ActionData(new JSONObject(HttpUtil.request(activity,
                    url, 0, true, false)).getJSONObject("StatusInfo")).success)
            {
                parent.owner.parent.activity.handler.post(new LogoutSuccessRunnable(this));
            }
            else
            {
                parent.owner.parent.activity.handler.post(new LogoutFailureRunnable(this));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            parent.owner.parent.activity.handler.post(new LogoutFailureRunnable(this));
        }
    }
}
