/*
 * On a dialog button press, completes the parameters of the held action items from the first order
 * and the user id, then runs the second action with in-place refresh.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopMyOrderView;

final class OrderConfirmClickListener2 implements DialogInterface.OnClickListener {
	private OrderConfirmHolder holder;
	

	OrderConfirmClickListener2(OrderConfirmHolder holder) {
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialog, int i) {
		// Each parameter is appended only if its name is not already in the string, so pressing
		// again does not add it twice; e.g. "a=1" becomes "a=1&itemid=5".
		if (((ActionItem) this.holder.state.actions.get(1)).actionParam.indexOf("itemid") < 0) {

			((ActionItem) this.holder.state.actions.get(1)).actionParam += "&itemid="
					+ ((OrderItem) this.holder.state.orders.get(0)).itemId;
		}
		if (((ActionItem) this.holder.state.actions.get(1)).actionParam.indexOf("OID") < 0) {

			((ActionItem) this.holder.state.actions.get(1)).actionParam += "&OID="
					+ ((OrderItem) this.holder.state.orders.get(0)).orderId;
		}
		if (((ActionItem) this.holder.state.actions.get(0)).actionParam.indexOf("toUID") < 0) {

			((ActionItem) this.holder.state.actions.get(0)).actionParam += "&toUID="
					+ this.holder.state.userId;
		}
		((ActionItem) this.holder.state.actions.get(1)).refreshInPlace = true;

		ActionRunner.execute(this.holder.owner.context,
				(ActionItem) this.holder.state.actions.get(1),
				null);
	}
}
