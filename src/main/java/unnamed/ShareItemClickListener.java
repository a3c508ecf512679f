/*
 * Starts a share for the tapped row by showing a loading dialog and running ShareTask on a new
 * thread. Rows of type 1 or 2 go ahead only when wxApi is null or reports its app installed.
 * Otherwise the share_nowx message is shown and nothing is sent.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity shareActivity) {
		this.activity = shareActivity;
	}

	@Override
	@SuppressWarnings("hiding")
	public final void onItemClick(AdapterView<?> view, View row, int position, long id) {
		if (((ShareActivity.getShareItems(this.activity).get(position).type != 1) && (ShareActivity.getShareItems(this.activity).get(position).type != 2))
				|| ((MyApplication.wxApi == null) || (MyApplication.wxApi.isWXAppInstalled()))) {
			ShareActivity.setLoadingDialog(this.activity, LoadingDialog.create(this.activity));
			ShareActivity.getLoadingDialog(this.activity).show();
			new Thread(new ShareTask(this, position)).start();
			return;
		}
		ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.share_nowx));
	}
}
