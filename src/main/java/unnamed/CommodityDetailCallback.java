/*
 * Refreshes the commodity detail page on resume by passing the view's last loaded detail data to
 * its activity's updatePage.
 */
package unnamed;

import cn.zhui.client2572937.view.CommodityDetailPageView;

public final class CommodityDetailCallback implements ActionCallback {

	private CommodityDetailPageView view;

	public CommodityDetailCallback(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onResume() {
		CommodityDetailPageView.getActivity(view).updatePage(CommodityDetailPageView.getDetailData(view));
	}
}
