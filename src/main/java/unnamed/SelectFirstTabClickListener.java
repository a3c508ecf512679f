package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class SelectFirstTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public SelectFirstTabClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Always selects tab index 0, whichever view was clicked.
		view.setTab(0);
	}
}
