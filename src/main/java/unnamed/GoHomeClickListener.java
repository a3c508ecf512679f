/*
 * Opens the main activity from the finish view when tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.main;
import cn.zhui.client2572937.view.WeShopFinishView;

public final class GoHomeClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public GoHomeClickListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent homeIntent = new Intent(WeShopFinishView.getActivity(view), main.class);
		// CLEAR_TOP together with SINGLE_TOP reuses an existing main instance, closes the
		// activities above it and delivers the intent to that instance instead of creating a new
		// one.
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity(view).startActivity(homeIntent);
	}
}
