/*
 * Starts the favorite toggle when the heart is tapped, after a login check, by running
 * FavoriteRunnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class FavoriteClickListener
		implements View.OnClickListener {
	final WeShopDetailPageView view;

	public FavoriteClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopDetailPageView.checkLogin(this.view)) {
			// The dialog is shown here on the UI thread; FavoriteRunnable dismisses it.
			WeShopDetailPageView.getProgressDialog(this.view).show();
			Thread thread = new Thread(new FavoriteRunnable(this));
			thread.start();
		}
	}
}
