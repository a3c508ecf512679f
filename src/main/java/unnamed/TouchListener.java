package unnamed;

import android.view.MotionEvent;

/** Told of the touches on a page, to lock or free the sliding root layout. */
public interface TouchListener {
	void onTouchEvent(MotionEvent event);
}
