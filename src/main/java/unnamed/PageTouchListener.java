/*
 * Decides on each touch whether the activity's root layout may take touches while the gallery is
 * in use.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class PageTouchListener implements TouchListener
{
	private WeShopDetailPageView view;

	public PageTouchListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onTouchEvent(MotionEvent event)
	{
		// Touches stay with the gallery only when it is touched away from the first picture; at
		// position 0 the root keeps taking them.
		if (WeShopDetailPageView.isTouchingGallery(this.view) && (WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition() != 0))
			WeShopDetailPageView.getActivity(this.view).rootLayout.setTouchable(false);
		else
			WeShopDetailPageView.getActivity(this.view).rootLayout.setTouchable(true);
	}
}
