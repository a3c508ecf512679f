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
		// The add-to-cart task runs only when canBuy holds. Exceptions, including any
		// from canBuy, are only logged.
		try {
			if (WeShopDetailPageView.canBuy(view)) {
				ActionItem addCart = new ActionItem();
				addCart.type = ActionRunner.CART;
				AddToCartTask task = new AddToCartTask(WeShopDetailPageView.getActivity(view),
						addCart, 0, null, null, null);
				task.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
