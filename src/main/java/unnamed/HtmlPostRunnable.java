package unnamed;

import cn.zhui.client2572937.view.WeiboDetailPageView;

final class HtmlPostRunnable implements Runnable {
	private HtmlLoadRunnable loader;
	private ActionData result;

	HtmlPostRunnable(HtmlLoadRunnable htmlLoadRunnable, ActionData actionData) {
		this.loader = htmlLoadRunnable;
		this.result = actionData;
	}

	@Override
	public final void run() {
		// Runs on the view's handler to show the failing status and its actions.
		loader.view.showActionDialog(
				WeiboDetailPageView.getActivity(this.loader.view), this.result);
	}

}
