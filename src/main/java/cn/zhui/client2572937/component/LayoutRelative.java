package cn.zhui.client2572937.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import unnamed.LayoutRelativeGestureListener;
import unnamed.TouchListener;

/**
 * The root layout of a screen. It watches for a sideways slide (a rightward drag) and takes the
 * touch for it while touches are enabled; a page locks it (setTouchable(false)) while one of its
 * sliding galleries is being dragged.
 */
public class LayoutRelative extends RelativeLayout {

	public boolean enabled = true;
	public boolean slideEnabled = true;
	private boolean touchDown;
	private TouchListener scrollListener;
	private final GestureDetector detector;

	public LayoutRelative(Context context) {
		super(context);
		detector = new GestureDetector(context, new LayoutRelativeGestureListener(this));
	}

	public void setTouchable(boolean touchable) {
		enabled = touchable;
	}

	public void setScrollListener(TouchListener listener) {
		scrollListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			touchDown = false;
		}
		return detector.onTouchEvent(ev);
	}

	public static void setTouchDown(LayoutRelative layout, boolean down) {
		layout.touchDown = down;
	}

	public static boolean isTouchDown(LayoutRelative layout) {
		return layout.touchDown;
	}

	public static TouchListener getScrollListener(LayoutRelative layout) {
		return layout.scrollListener;
	}
}
