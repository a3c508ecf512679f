/*
 * A task whose execute reloads the detail view by calling WeiboDetailPageView.reload with the view
 * and the view's activity.
 */
package unnamed;

import cn.zhui.client2572937.view.WeiboDetailPageView;

public final class DetailPageReloadCallback implements
		ModulePageTask {
	private WeiboDetailPageView view;

	public DetailPageReloadCallback(WeiboDetailPageView weiboDetailPageView) {
		this.view = weiboDetailPageView;
	}

	@Override
	public final void execute() {
		WeiboDetailPageView.reload(this.view,
				WeiboDetailPageView.getActivity(this.view));
	}
}
