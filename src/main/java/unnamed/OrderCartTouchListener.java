package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Remembers which seller row's comment has the focus, so a redrawn list gives it back. */
final class OrderCartTouchListener implements View.OnTouchListener {

	private OrderCartAdapter adapter;
	private int position;

	OrderCartTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			adapter.selectedPosition = position;
		}
		return false;
	}
}
