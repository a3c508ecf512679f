/*
 * Runs the cart's own action item, taken from the view's cart info, when the bound view is
 * clicked; the third argument is passed as null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopOrderCartView;

public final class CartActionClickListener implements View.OnClickListener {
	private WeShopOrderCartView view;

	public CartActionClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		ActionRunner.execute(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCartInfo(this.view).actionItem, null);
	}
}
