/*
 * Shows the review_no_albums string on the evaluation view's activity through showMessage. The
 * text is looked up from that same activity at the moment the runnable runs.
 */
package unnamed;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopEvaluationView;

/**
 * Shows the no-cover-info message and is posted through the view's handler.
 */
final class NoAlbumsMessageRunnable implements Runnable {
	private PicPickClickListener listener;

	NoAlbumsMessageRunnable(PicPickClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(listener.view, WeShopEvaluationView.getActivity(listener.view),
				WeShopEvaluationView.getActivity(listener.view).getString(R.string.review_no_albums));
	}
}
