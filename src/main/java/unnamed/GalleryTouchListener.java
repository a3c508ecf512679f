/*
 * Marks this gallery as touched in the layout's shared touch list while a finger is down or
 * moving, and clears the mark on release or cancel; other actions leave it unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {

	private GalleryPanel holder;

	GalleryTouchListener(GalleryPanel holder, ModulePageLayout layout) {
		this.holder = holder;
	}


	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN || motionevent.getAction() == MotionEvent.ACTION_MOVE)
			ModulePageLayout.getTouchStates(holder.layout).set(holder.index, true);
		else if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL)
			ModulePageLayout.getTouchStates(holder.layout).set(holder.index, false);
		// Returning false leaves the event for the gallery itself to handle.
		return false;
	}
}
