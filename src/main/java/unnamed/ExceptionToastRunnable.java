package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.zhui.client2572937.view.WeShopDetailPageView;

/**
 * Toasts the message of an exception caught while adding to the cart. It is posted from the
 * worker's catch block.
 */
final class ExceptionToastRunnable implements Runnable
{
	private AddToCartRunnable task;
	private Exception exception;

	// Constructor
	ExceptionToastRunnable(AddToCartRunnable task, Exception e) {
		this.task = task;
		this.exception = e;
	}

	@Override
	public final void run() {
		Context ctx = WeShopDetailPageView.getActivity(task.owner.view);
		// An exception without a message (a null pointer one, say) shows its name instead.
		CharSequence text = exception.getMessage() != null ? exception.getMessage() : exception.toString();
		int duration = Toast.LENGTH_SHORT;
		Toast.makeText(ctx, text, duration).show();
	}

}
