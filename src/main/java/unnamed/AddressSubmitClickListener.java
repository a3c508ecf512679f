/*
 * Starts cart order submission when the submit button is pressed, but only once a receiver is set;
 * otherwise it asks the user to fill in an address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopOrderCartView;

public final class AddressSubmitClickListener implements View.OnClickListener {
	final WeShopOrderCartView view;

	public AddressSubmitClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public final void onClick(View view) {
		if (WeShopOrderCartView.getCartInfo(this.view).receiver != null) {
			// The dialog shown here is dismissed by CartSubmitTask when the request ends or fails.
			WeShopOrderCartView.getProgressDialog(this.view).show();
			WeShopOrderCartView.getHandler(this.view).post(
					new CartSubmitLauncher(this));
		} else {
			WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "请填写收货地址！");
		}
	}
}
