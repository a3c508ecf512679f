/*
 * Runs on the UI thread: it finds the deleted line's row view and fades it to transparent over 300
 * ms, leaving the work at the fade's end to CartItemRemoveAnimationListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ListView;

/** After a delete succeeded: fades the row out; the list changes when the fade ends. */
final class DeleteCartItemSuccessTask implements Runnable {

	final DeleteCartItemTask task;

	DeleteCartItemSuccessTask(DeleteCartItemTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Animation fade = new AlphaAnimation(1.0f, 0.0f);
		fade.setDuration(300);
		CartItemRemoveAnimationListener listener = new CartItemRemoveAnimationListener(this);
		ListView list = task.host.row.adapter.cartView.getListView();
		// getChildAt counts only visible rows, so the adapter position is offset by the first
		// visible one; e.g. position 7 with first visible 5 gives child 2.
		View row = list.getChildAt(task.host.row.position - list.getFirstVisiblePosition());
		// A row scrolled off screen has no view, so the end callback is called at once and the
		// list still changes.
		if (row == null) {
			listener.onAnimationEnd(fade);
			return;
		}
		fade.setAnimationListener(listener);
		row.startAnimation(fade);
	}
}
