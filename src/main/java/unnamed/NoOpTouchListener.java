/*
 * Touch listener that never consumes events: returning false leaves every touch to the view's
 * normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.view.CListGridView;

public final class NoOpTouchListener implements android.view.View.OnTouchListener {
	public NoOpTouchListener(CListGridView gridView) {
		super();
	}

	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
