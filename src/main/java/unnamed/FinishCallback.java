/*
 * When the finish event fires, sets the result code of the message history view's host activity to
 * 60235.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

public final class FinishCallback implements FinishListener{
	private WeShopMessageHistroyListView view;
	
	public FinishCallback(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public void onFinish() {
		WeShopMessageHistroyListView.getHostActivity(view).setResult(60235);
	}
}
