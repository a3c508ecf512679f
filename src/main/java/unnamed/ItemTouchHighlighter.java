package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.MyGridImageTextItem;

/**
 * Tints the touched view while a press is in progress and restores the base colour when the press
 * ends, however it ends.
 */
public final class ItemTouchHighlighter implements View.OnTouchListener {
	public ItemTouchHighlighter(MyGridImageTextItem myGridImageTextItem) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// UP, OUTSIDE and CANCEL all restore the colour, so the tint cannot stick after an aborted
		// gesture.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(view.getResources().getColor(
					R.color.cell_pressed));
		else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE
				|| event.getAction() == MotionEvent.ACTION_CANCEL)
			view.setBackgroundColor(view.getResources().getColor(
					R.color.cell_normal));
		// Returning false leaves the event unconsumed, so click handling on the view still runs.
		return false;
	}
}
