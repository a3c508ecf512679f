package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class SubmitDetailClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public SubmitDetailClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// The cart opens only when canBuy holds. Exceptions, including any
		// from canBuy, are only logged.
		try {
			if (WeShopDetailPageView.canBuy(view)) {
				ActionItem cart = new ActionItem();
				cart.type = ActionRunner.CART;
				OpenCartTask task = new OpenCartTask(WeShopDetailPageView.getActivity(view),
						cart, 0, null, null, null);
				task.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
