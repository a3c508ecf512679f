package unnamed;

import android.view.View;

/** A tap on an order row opens the order's detail; on a goods row of the detail, that item's page. */
public final class OrderItemClickListener implements View.OnClickListener {

	private OrderAdapter adapter;
	private OrderGroup group;
	private OrderDetailAdapter detailAdapter;
	private OrderItem item;

	public OrderItemClickListener(OrderAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	public OrderItemClickListener(OrderDetailAdapter adapter, OrderItem item) {
		this.detailAdapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (group != null) {
			ActionItem detail = new ActionItem();
			detail.type = ActionRunner.ORDER_DETAIL;
			detail.sourceId = group.orders.get(0).orderId;
			ActionRunner.execute(adapter.activity, detail, null);
		} else {
			ActionItem page = new ActionItem();
			page.type = ActionRunner.ITEM_DETAIL;
			page.sourceId = item.itemId;
			page.keepHistory = true;
			ActionRunner.execute(detailAdapter.activity, page, null);
		}
	}
}
