/*
 * Runs on the evaluation view's handler when the submit reply reports failure and shows the
 * reply's message through WeShopEvaluationView.showMessage.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopEvaluationView;

final class ShowResultMessageRunnable implements Runnable {
	private SubmitEvaluationRunnable submitTask;
	private ActionData result;

	ShowResultMessageRunnable(SubmitEvaluationRunnable submitTask, ActionData result) {
		this.submitTask = submitTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(submitTask.outer.view,
				WeShopEvaluationView.getActivity(submitTask.outer.view), result.message);
	}
}
