/*
 * Reports a successful add-to-cart on the UI thread, posted by AddToCartRunnable with the parsed
 * result. It shows a fixed confirmation toast and updates the cart badge and the shared cart count
 * from the server's count.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable {
	private AddToCartRunnable task;
	private AddToCartResult result;

	AddToCartSuccessRunnable(AddToCartRunnable task, AddToCartResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		Context ctx = WeShopDetailPageView.getActivity(task.owner.view);
		int strId = R.string.weshop_added_to_cart;
		Resources resources = ctx.getResources();
		// The toast text comes from a string resource, not from the server reply.
		CharSequence text = resources.getString(strId);
		int duration = Toast.LENGTH_SHORT;
		Toast.makeText(ctx, text, duration)
				.show();
		// The badge is made visible before its text is set, since it may have been hidden while
		// the cart was empty.
		WeShopDetailPageView.getCartCountView(task.owner.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getCartCountView(task.owner.view)
				.setText("" + result.count);
		// The static field keeps the same count as the badge, for use outside this page.
		MyApplication.cartCount = result.count;
	}
}
