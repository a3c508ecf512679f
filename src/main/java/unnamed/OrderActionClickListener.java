/*
 * Shows a confirm dialog for an order row's second action: OK passes an OrderConfirmHolder of this
 * listener and the order to the confirm listener, and Cancel goes to a listener given the order
 * view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopMyOrderView;

/** An order row's second action button: asks to confirm, then runs the action on the order. */
public final class OrderActionClickListener implements View.OnClickListener {

	final BaseActivity context;
	final WeShopMyOrderView view;
	private final OrderGroup group;

	public OrderActionClickListener(OrderAdapter adapter, OrderGroup group) {
		this.context = adapter.activity;
		this.view = adapter.orderView;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		// Index 1 is the second action, so an order with fewer than two actions throws
		// IndexOutOfBoundsException here.
		ActionItem action = group.actions.get(1);
		// Every '#' in the order_confirm text becomes the action's label, which is also the dialog
		// title.
		new AlertDialog.Builder(context).setTitle(action.label).setMessage(context.getString(R.string.order_confirm).replace("#", action.label))
				.setPositiveButton(android.R.string.ok, new OrderConfirmClickListener2(new OrderConfirmHolder(this, group)))
				.setNegativeButton(android.R.string.cancel, new OrderDismissDialogListener(view)).show();
	}
}
