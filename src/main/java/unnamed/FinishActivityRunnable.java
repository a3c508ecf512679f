package unnamed;

import android.widget.Toast;

import cn.zhui.client2572937.view.WeShopEvaluationView;

final class FinishActivityRunnable implements Runnable {
	private SubmitOrderRunnable submitTask;

	FinishActivityRunnable(SubmitOrderRunnable submitTask) {
		this.submitTask = submitTask;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(submitTask.outer.view), 2131165188,
				Toast.LENGTH_SHORT).show();
		// The caller receives result code 60235 before this activity closes.
		WeShopEvaluationView.getActivity(submitTask.outer.view).setResult(60235);
		WeShopEvaluationView.getActivity(submitTask.outer.view).finish();
	}
}
