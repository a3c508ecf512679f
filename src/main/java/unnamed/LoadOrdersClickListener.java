/*
 * Opens an order list from the finish view by running a FilterOrdersTask with an ActionItem of
 * type 232 and the parameter FilterType=0; the remaining task arguments are 1 and three nulls.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopFinishView;

public final class LoadOrdersClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public LoadOrdersClickListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem weshopOrderListItem = new ActionItem();
		weshopOrderListItem.type = 232;
		weshopOrderListItem.actionParam = "FilterType=0";
		FilterOrdersTask task = new FilterOrdersTask(WeShopFinishView.getActivity(view),
				weshopOrderListItem, 1, null, null, null);
		task.execute();
	}
}
