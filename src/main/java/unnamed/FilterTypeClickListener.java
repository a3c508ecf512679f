/*
 * Opens a filtered order list on click, using a fixed ActionItem handed to FilterOrdersTask.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class FilterTypeClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public FilterTypeClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.type = 232;
		actionItem.actionParam = "FilterType=3";
		// The task gets the page's activity, the ActionItem, 1 and three nulls.
		new FilterOrdersTask(WeShopDetailPageView.getActivity(this.view), actionItem, 1, null, null, null).execute();
	}
}
