/*
 * Sets this point gallery's entry in the layout's shared touch list to true on press or move and
 * to false on release or cancel; other actions leave it unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.component.ModulePageLayout;

final class PointGalleryTouchListener implements View.OnTouchListener {

	private PointGalleryPanel holder;

	PointGalleryTouchListener(PointGalleryPanel holder, ModulePageLayout layout) {
		this.holder = holder;
	}


	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN || motionevent.getAction() == MotionEvent.ACTION_MOVE)
			ModulePageLayout.getTouchStates(holder.layout).set(holder.index, true);
		else if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL)
			ModulePageLayout.getTouchStates(holder.layout).set(holder.index, false);
		// Returning false lets the gallery still receive and handle the event.
		return false;
	}
}
