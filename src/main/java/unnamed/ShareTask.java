package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
	final ShareItemClickListener parent;
	private int position;

	ShareTask(ShareItemClickListener shareItemClickListener, int paramInt) {
		this.parent = shareItemClickListener;
		this.position = paramInt;
	}

	@Override
	@SuppressWarnings("nls")
	public final void run() {
		try {
			if (!ShareActivity.isSharing(this.parent.activity)) {
				ShareActivity.setSharing(this.parent.activity, true);
				ShareActivity localShareActivity = this.parent.activity;
				Context localContext = this.parent.activity.getBaseContext();
				String actionItem = ShareActivity.getActionItem(this.parent.activity).encode();
				String title = ShareActivity.getShareTitle(this.parent.activity);
				int shareType = ((ShareItem) ShareActivity.getShareItems(this.parent.activity).get(this.position)).type;
				String imgurl = ShareActivity.getImageUrl(this.parent.activity);
				String description = ShareActivity.getDescription(this.parent.activity);
				String url = UrlBuilder.getBaseUrl(localContext, "") + "/content/share2aiidnew." + UrlBuilder.pageExtension + "?ActionItem=" + URLEncoder.encode(actionItem)
						+ "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(imgurl) + "&description="
						+ URLEncoder.encode(description) + UrlBuilder.getCommonParams(localContext);
				ShareActivity.setApiResult(localShareActivity, new ApiResult(HttpUtil.request(localContext, url, 0, true, false)));
				if (ShareActivity.getApiResult(this.parent.activity).data.success) {
					Intent localIntent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
					ActionItem localActionItem = new ActionItem();
					localActionItem.type = ActionRunner.FORM;
					localIntent.putExtra("ActionItem", localActionItem);
					localIntent.putExtra("ApiFormShowList", ShareActivity.getApiResult(this.parent.activity));
					localIntent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(this.parent.activity).get(this.position)).type);
					this.parent.activity.startActivity(localIntent);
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
