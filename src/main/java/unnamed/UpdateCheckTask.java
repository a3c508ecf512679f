/*
 * Checks the update service and hands the outcome back to the option screen. It builds the update
 * URL from the base URL, the page extension and the common parameters, requests it, and parses the
 * reply into an UpdateResponse. The result is posted to the activity's handler: a dialog runnable
 * when the header reports success, a result runnable otherwise, and an error runnable for any
 * exception.
 */
package unnamed;

import cn.zhui.client2572937.OptionListActivity;
import cn.zhui.client2572937.R;

/*
 * 更新チェック用 Task.
 * 
 */
final class UpdateCheckTask implements Runnable {

    final UpdateCheckClickListener owner;

    UpdateCheckTask(final UpdateCheckClickListener ucc) {
        this.owner = ucc;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity activity = owner.adapter.activity;
            // The URL has the form base + "/utility/Update." + extension + "?" + common
            // parameters.
            String serviceURL = UrlBuilder.getBaseUrl(activity, "")
                    + "/utility/Update." + UrlBuilder.extension + "?"
                    + UrlBuilder.getCommonParams(activity);
            UpdateResponse response = new UpdateResponse(
                    HttpUtil.request(activity, serviceURL, 0, true, true));
            // When the header reports success, the message lists the update-available text with
            // the app name, the version and the release date, one per line, each label followed by
            // a full-width colon.
            if (response.header.success) {
                String message = activity.getString(R.string.ui_updateAvailable)
                                + "：" + activity.getString(R.string.update_app_name)
                                + "\n"
                                + activity
                                        .getString(R.string.ui_updateCheckResultVersion)
                                + "：" + response.version
                                + "\n"
                                + activity
                                        .getString(R.string.ui_updateCheckResultRelease)
                                + "：" + response.releaseDate;
                final String updateUrl = response.downloadUrl;
                // Every outcome is posted to the activity's handler rather than shown here, so the
                // dialogs and toasts run on the thread that owns that handler.
                owner.adapter.activity.handler
                        .post(new UpdateDialogRunnable(this, message, updateUrl));
            } else {
                owner.adapter.activity.handler.post(new UpdateResultRunnable(
                        this, response));
            }
        } catch (Exception e) {
            // Any exception from building the URL, the request or parsing ends here, and the
            // exception is passed on to UpdateErrorRunnable.
            owner.adapter.activity.handler.post(new UpdateErrorRunnable(this,
                    e));
        }
    }
}
