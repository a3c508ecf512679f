/*
 * Each row gets its own listener bound to its item, so a tap runs that item's action from the
 * adapter's activity, with null as the third argument.
 */
package unnamed;

import android.view.View;

/** Runs the tapped commodity's action. */
public final class CommodityItemClickListener implements View.OnClickListener {

	private CommodityAdapter adapter;
	private CommodityItem item;

	public CommodityItemClickListener(CommodityAdapter adapter, CommodityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionRunner.execute(adapter.activity, item.action, null);
	}
}
