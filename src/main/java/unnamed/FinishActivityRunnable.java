/*
 * Posted to the evaluation view's handler after SubmitEvaluationRunnable gets a successful reply.
 * It shows the review_sent toast, sets result code 60235 and finishes the activity, so the caller
 * receives that code.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopEvaluationView;

final class FinishActivityRunnable implements Runnable {
	private SubmitEvaluationRunnable submitTask;

	FinishActivityRunnable(SubmitEvaluationRunnable submitTask) {
		this.submitTask = submitTask;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(submitTask.outer.view), R.string.review_sent,
				Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(submitTask.outer.view).setResult(60235);
		WeShopEvaluationView.getActivity(submitTask.outer.view).finish();
	}
}
