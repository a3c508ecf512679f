/*
 * When clicked, runs the order item's first action through ActionRunner with the adapter's
 * activity and no extra data.
 */
package unnamed;

import android.view.View;

/** A product row's first action button. */
public final class FirstActionClickListener implements View.OnClickListener {

	private final OrderDetailAdapter adapter;
	private final OrderItem item;

	public FirstActionClickListener(OrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The actions list must hold at least one entry.
		ActionRunner.execute(adapter.activity, item.actions.get(0), null);
	}
}
