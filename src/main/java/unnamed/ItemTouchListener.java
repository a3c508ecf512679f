package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Shows a list row as pressed while a finger is on it. */
final class ItemTouchListener implements View.OnTouchListener {

	private ItemAdapterBase adapter;
	private int position;

	ItemTouchListener(ItemAdapterBase adapter) {
		this(adapter, -1);
	}

	ItemTouchListener(ItemAdapterBase adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		view.setPressed(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE);
		return false;
	}
}
