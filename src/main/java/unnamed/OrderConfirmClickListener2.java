package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopMyOrderView;

final class OrderConfirmClickListener2 implements DialogInterface.OnClickListener {
	private OrderConfirmHolder holder;
	

	OrderConfirmClickListener2(OrderConfirmHolder holder) {
		this.holder = holder;
	}

	/**
	 * Each id is appended only if its key is missing, so repeated clicks do not duplicate
	 * parameters. The checks are case-sensitive substring matches. The second action is then run
	 * with refresh set.
	 */
	public final void onClick(DialogInterface dialog, int i) {
		if (((ActionItem) this.holder.state.items.get(1)).url.indexOf("itemid") < 0) {

			((ActionItem) this.holder.state.items.get(1)).url += "&itemid="
					+ ((OrderItem) this.holder.state.orders.get(0)).itemId;
		}
		if (((ActionItem) this.holder.state.items.get(1)).url.indexOf("OID") < 0) {

			((ActionItem) this.holder.state.items.get(1)).url += "&OID="
					+ ((OrderItem) this.holder.state.orders.get(0)).orderId;
		}
		if (((ActionItem) this.holder.state.items.get(0)).url.indexOf("toUID") < 0) {

			((ActionItem) this.holder.state.items.get(0)).url += "&toUID="
					+ this.holder.state.userId;
		}
		((ActionItem) this.holder.state.items.get(1)).refresh = true;

		ActionRunner.execute(this.holder.owner.context,
				(ActionItem) this.holder.state.items.get(1),
				WeShopMyOrderView.getActionListener(this.holder.owner.view), null, null);
	}
}
