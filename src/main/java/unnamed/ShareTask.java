/*
 * Performs the share on a worker thread. It skips the work when the activity's sharing flag is
 * already set, and sets the flag otherwise. It encodes the activity's action item, title, share
 * type, image URL and description into a share2aiidnew request and stores the parsed ApiResult on
 * the activity. On success it opens BaseActivity with a FORM action item, the result and the share
 * type, then dismisses the loader and finishes. On failure or an exception it dismisses the
 * loader, clears the flag and posts a failure or error runnable to the UI thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
	final ShareItemClickListener parent;
	private int position;

	ShareTask(ShareItemClickListener shareItemClickListener, int position) {
		this.parent = shareItemClickListener;
		this.position = position;
	}

	@Override
	@SuppressWarnings("nls")
	public final void run() {
		try {
			// The flag stays set on success, since the activity finishes right after.
			if (!ShareActivity.isSharing(this.parent.activity)) {
				ShareActivity.setSharing(this.parent.activity, true);
				ShareActivity activity = this.parent.activity;
				Context context = this.parent.activity.getBaseContext();
				String actionItem = ShareActivity.getActionItem(this.parent.activity).encode();
				String title = ShareActivity.getShareTitle(this.parent.activity);
				int shareType = ShareActivity.getShareItems(this.parent.activity).get(this.position).type;
				String imgurl = ShareActivity.getImageUrl(this.parent.activity);
				String description = ShareActivity.getDescription(this.parent.activity);
				String url = UrlBuilder.getBaseUrl(context, "") + "/content/share2aiidnew." + UrlBuilder.pageExtension + "?ActionItem=" + URLEncoder.encode(actionItem)
						+ "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(imgurl) + "&description="
						+ URLEncoder.encode(description) + UrlBuilder.getCommonParams(context);
				// Success is decided by data.success of the parsed result, and this same stored
				// result is what the next activity receives.
				ShareActivity.setApiResult(activity, new ApiResult(HttpUtil.request(context, url, 0, true, false)));
				if (ShareActivity.getApiResult(this.parent.activity).data.success) {
					Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
					ActionItem formItem = new ActionItem();
					formItem.type = ActionRunner.FORM;
					intent.putExtra("ActionItem", formItem);
					intent.putExtra("ApiFormShowList", ShareActivity.getApiResult(this.parent.activity));
					intent.putExtra("ShareType", ShareActivity.getShareItems(this.parent.activity).get(this.position).type);
					this.parent.activity.startActivity(intent);
					ShareActivity.getLoadingDialog(this.parent.activity).dismiss();
					this.parent.activity.finish();
				} else {
					ShareActivity.getLoadingDialog(this.parent.activity).dismiss();
					ShareActivity.setSharing(this.parent.activity, false);
					ShareActivity.getHandler(this.parent.activity).post(new ShareFailRunnable(this));
				}
			}
		} catch (Exception exception) {
			ShareActivity.getLoadingDialog(this.parent.activity).dismiss();
			ShareActivity.setSharing(this.parent.activity, false);
			ShareActivity.getHandler(this.parent.activity).post(new ShareErrorRunnable(this, exception));

			exception.printStackTrace();
		}
	}
}
