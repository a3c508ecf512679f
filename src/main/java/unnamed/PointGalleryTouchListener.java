package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.component.ModulePageLayout;

/**
 * Sets this gallery's touched flag while a finger is down or moving, and clears it on lift.
 */
final class PointGalleryTouchListener implements View.OnTouchListener {

	private PointGalleryPanel holder;

	PointGalleryTouchListener(PointGalleryPanel holder, ModulePageLayout layout) {
		this.holder = holder;
	}


	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		// Action 0 is DOWN, 2 is MOVE, 1 is UP and 3 is CANCEL.
		if (motionevent.getAction() == 0 || motionevent.getAction() == 2)
			ModulePageLayout.getTouchStates(holder.layout).set(holder.index, true);
		else if (motionevent.getAction() == 1 || motionevent.getAction() == 3)
			ModulePageLayout.getTouchStates(holder.layout).set(holder.index, false);
		// Returning false lets the gallery still handle the gesture.
		return false;
	}
}
