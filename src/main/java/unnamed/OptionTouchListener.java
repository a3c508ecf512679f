/*
 * Gives an options row a pressed colour on touch-down and clears it on release or cancel, taking
 * the colour from the resources of the adapter's activity.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.R;

/** Press feedback of an options row: highlighted while pressed; the click itself goes on. */
final class OptionTouchListener implements View.OnTouchListener {

	final OptionListAdapter adapter;
	final int position;

	OptionTouchListener(OptionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.option_pressed));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundColor(Color.TRANSPARENT);
		}
		// Returning false leaves the event unconsumed, so the row's own click handling still runs.
		return false;
	}
}
