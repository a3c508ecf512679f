package unnamed;

import android.view.View;

/** A tap on an order row opens the order's detail. On the detail's own product rows it does nothing more. */
public final class OrderItemClickListener implements View.OnClickListener {

	private OrderAdapter adapter;
	private OrderGroup group;

	public OrderItemClickListener(OrderAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	public OrderItemClickListener(OrderDetailAdapter adapter, OrderItem item) {
	}

	@Override
	public void onClick(View v) {
		if (group != null) {
			ActionItem detail = new ActionItem();
			detail.type = ActionRunner.ORDER_DETAIL;
			detail.sourceId = group.orders.get(0).orderId;
			ActionRunner.execute(adapter.activity, detail, null);
		}
	}
}
