/*
 * Handles a detail-page button in two stages. While isSkuPanelHidden reports true, a tap shows the
 * SKU panel, turns the arrow and starts ExpandAnimTask. Otherwise, when canBuy holds, it sends a
 * BUY_NOW ActionItem whose parameter carries the item id, SKU id and picked count.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class BuyNowClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public BuyNowClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopDetailPageView.isSkuPanelHidden(view)) {
			WeShopDetailPageView.getSkuPanel(view).setVisibility(View.VISIBLE);

			// setRotation exists only from API 11, so older devices skip the arrow turn.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getArrowView(view).setRotation(180.0F);
			}

			ExpandAnimTask task = new ExpandAnimTask(view);
			int time = 15;
			Integer i[] = {
					Integer.valueOf(Math.abs(WeShopDetailPageView.getSkuPanel(view).getHeight())),
					Integer.valueOf(time) };
			task.execute(i);
		} else if (WeShopDetailPageView.canBuy(view)) {
			// For example, item 5, SKU 8 and count 2 give ?ItemID=5&SkuID=8&BuyCount=2.
			String params = "?ItemID="
					+ WeShopDetailPageView.getItemId(view)
					+ "&SkuID="
					+ WeShopDetailPageView.getSkuId(view)
					+ "&BuyCount="
					+ WeShopDetailPageView.getQuantityPicker(view).getCount();
			ActionItem buyItem = new ActionItem();
			buyItem.type = ActionRunner.BUY_NOW;
			buyItem.actionParam = params;
			ActionRunner.execute(
					WeShopDetailPageView.getActivity(view), buyItem, null);
		}
	}
}
