/*
 * Switches the detail page to tab 0 on click by calling setTab on the held view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class PicturesTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public PicturesTabClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.setTab(0);
	}
}
