package unnamed;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

public final class FinishCallback implements FinishListener{
	private WeShopMessageHistroyListView activity;
	
	public FinishCallback(WeShopMessageHistroyListView weShopMessageHistroyListView) {
		activity = weShopMessageHistroyListView;
	}

	@Override
	public void onFinish() {
		WeShopMessageHistroyListView.getHostActivity(activity).setResult(60235);
	}
}
