package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopDetailPageView;

/**
 * Selects tab 2 (recent favourites). AboutTabClickListener selects tab 1 the same way.
 */
public final class RecentTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public RecentTabClickListener(WeShopDetailPageView view)  {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.setTab(2);
	}
}
