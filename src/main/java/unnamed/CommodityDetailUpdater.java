/*
 * As a module page task, execute refreshes the detail view by calling its static updatePage with
 * the view and its activity.
 */
package unnamed;

import cn.zhui.client2572937.view.CommodityDetailPageView;

public final class CommodityDetailUpdater implements ModulePageTask {

	private CommodityDetailPageView view;

	public CommodityDetailUpdater(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void execute() {
		CommodityDetailPageView.updatePage(view, CommodityDetailPageView.getActivity(view));
	}
}
