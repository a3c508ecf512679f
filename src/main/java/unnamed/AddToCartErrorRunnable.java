/*
 * Shows the server's failure message from an add-to-cart result as a short toast, run through the
 * page's handler after AddToCartRunnable gets an unsuccessful status.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.zhui.client2572937.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable {
	private AddToCartRunnable task;
	private AddToCartResult result;

	AddToCartErrorRunnable(AddToCartRunnable task, AddToCartResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		Context ctx = WeShopDetailPageView.getActivity(task.owner.view);
		// The text is the status message from the parsed server reply.
		CharSequence text = result.status.message;
		int duration = Toast.LENGTH_SHORT;
		Toast.makeText(ctx, text, duration).show();
	}
}
