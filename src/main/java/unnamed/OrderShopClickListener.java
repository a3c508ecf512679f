package unnamed;

import android.view.View;

/** An order row's first action button: runs the action at once. */
public final class OrderShopClickListener implements View.OnClickListener {

	private final OrderAdapter adapter;
	private final OrderGroup group;

	public OrderShopClickListener(OrderAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		ActionRunner.execute(adapter.activity, group.actions.get(0), null);
	}
}
