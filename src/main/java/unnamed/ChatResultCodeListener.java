/*
 * Reacts to result codes for the message-history view: code 4 sets result 60235 on the view's host
 * activity, and every other code is ignored.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

public final class ChatResultCodeListener implements ResultCodeListener{
	private WeShopMessageHistroyListView activity;
	public ChatResultCodeListener(WeShopMessageHistroyListView activity) {
		this.activity = activity;
	}	
	@Override
	public void onResultCode(int code) {
		if (code == 4)
		    WeShopMessageHistroyListView.getHostActivity(activity).setResult(60235);
	}
}
