package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.component.MyGridImageTextItem;

/**
 * Tints the touched view while a press is in progress and restores the base colour when the press
 * ends, however it ends.
 */
public final class ItemTouchHighlighter implements View.OnTouchListener {
	public ItemTouchHighlighter(MyGridImageTextItem myGridImageTextItem) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		// Action 0 is ACTION_DOWN. Actions 1, 4 and 3 are UP, OUTSIDE and CANCEL, so the tint
		// cannot stick after an aborted gesture.
		if (motionevent.getAction() == 0)
			view.setBackgroundColor(view.getResources().getColor(
					0x7f080022));
		else if (motionevent.getAction() == 1
				|| motionevent.getAction() == 4
				|| motionevent.getAction() == 3)
			view.setBackgroundColor(view.getResources().getColor(
					0x7f080020));
		// Returning false leaves the event unconsumed, so click handling on the view still runs.
		return false;
	}
}
