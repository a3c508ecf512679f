/*
 * Applies a freight response to the cart on the handler's thread. It first updates the fee line of
 * each sub-item group whose id matches a freight item, then refreshes the adapter, and finally
 * rebuilds the total from the goods total plus each positive fee. On a failed status only the
 * message is shown.
 */
package unnamed;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopOrderCartView;

import java.util.ArrayList;

final class FreightResultUpdater implements Runnable {
	private FreightCalculateTask task;
	private FreightResponse result;

	FreightResultUpdater(FreightCalculateTask task, FreightResponse result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		if (this.result.status.success) {
			for (int i = 0; i < this.task.listener.view.subItemMap.size(); i++) {
				// Only the first entry of each group's list is treated as its fee line.
				FeeLine feeLine = (FeeLine) ((ArrayList) this.task.listener.view.subItemMap
						.get(i)).get(0);
				for (int j = 0; j < this.result.items.size(); j++)
					if (feeLine.id == ((FreightItem) this.result.items
							.get(j)).id) {
						// Code 1 uses the server's message as label and its detail value as value;
						// codes 0 and -1 show the freight label string with the server's message
						// as the value.
						switch (((FreightItem) this.result.items.get(j)).info.code) {
						case 1:
							feeLine.label = ((FreightItem) this.result.items
									.get(j)).info.message;
							feeLine.value = ((FreightItem) this.result.items
									.get(j)).info.detail
									.value;
							break;
						case -1:
							feeLine.label = WeShopOrderCartView.getActivity(this.task.listener.view).getResources()
									.getString(R.string.freight_label);
							feeLine.value = ((FreightItem) this.result.items
									.get(j)).info.message;	
							break;
						case 0:
							feeLine.label = WeShopOrderCartView.getActivity(this.task.listener.view).getResources()
									.getString(R.string.freight_label);
							feeLine.value = ((FreightItem) this.result.items
									.get(j)).info.message;
							
						default:
							break;
						}
					}
			}
			this.task.listener.adapter.notifyDataSetChanged();

			// The total is reset to the goods total first, so freight is never counted twice
			// across repeated responses; e.g. goods 100.00 plus fees 8.00 and 5.00 gives 113.00.
			WeShopOrderCartView.setTotal(this.task.listener.view,
					WeShopOrderCartView.getGoodsTotal(this.task.listener.view));
			for (int i = 0; i < this.result.items.size(); i++) {
				FeeInfo feeInfo = ((FreightItem) this.result.items
						.get(i)).info;
				if ((feeInfo.code > 0)
						&& (feeInfo.detail != null)
						&& (feeInfo.detail.value != null)
						&& (!feeInfo.detail.value.equals(""))) {
					WeShopOrderCartView.addToTotal(this.task.listener.view,
							Double.parseDouble(feeInfo.detail.value));
				}
			}
			WeShopOrderCartView.getTotalView(this.task.listener.view).setText(
					WeShopOrderCartView.getCurrencySymbol(this.task.listener.view)
							+ String.format("%.2f", new Object[] { Double
									.valueOf(WeShopOrderCartView
											.getTotal(this.task.listener.view)) }));
		} else {
			WeShopOrderCartView.showMessage(this.task.listener.view,
					WeShopOrderCartView.getActivity(this.task.listener.view),
					this.result.status.message);
		}
	}
}
