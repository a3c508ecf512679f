/*
 * Runs the second entry of an order item's actions in the adapter's activity. The item needs at
 * least two actions, or get(1) throws IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

/** A product row's second action button. */
public final class SecondActionClickListener implements View.OnClickListener {

	private final OrderDetailAdapter adapter;
	private final OrderItem item;

	public SecondActionClickListener(OrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionRunner.execute(adapter.activity, item.actions.get(1), null);
	}
}
