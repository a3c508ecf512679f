/*
 * Shows the message of an exception caught in SubmitEvaluationRunnable through the evaluation
 * view's showMessage, running on the handler it was posted to.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopEvaluationView;

final class ShowErrorRunnable implements Runnable {
	private SubmitEvaluationRunnable submitTask;
	private Exception error;

	ShowErrorRunnable(SubmitEvaluationRunnable submitTask, Exception error) {
		this.submitTask = submitTask;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(submitTask.outer.view,
				WeShopEvaluationView.getActivity(submitTask.outer.view), error.getMessage());
	}
}
