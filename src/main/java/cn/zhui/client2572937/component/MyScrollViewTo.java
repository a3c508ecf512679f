/*
 * A scroll view that scrollBackToTop sends gliding upward. The method records the current position
 * and a per-step amount, then hands the glide to a handler, which reads and updates that state
 * through the static accessors.
 */
package cn.zhui.client2572937.component;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import unnamed.ScrollHandler;

/** A page's scroll view that can glide back to its top, a step every 5 ms (after a refresh). */
public class MyScrollViewTo extends ScrollView {

	private int offset;
	private int step;
	private boolean autoScrolling;
	private final ScrollHandler handler = new ScrollHandler(this);

	public MyScrollViewTo(Context context) {
		super(context);
	}

	public void scrollBackToTop() {
		offset = getScrollY();
		// Each step is one twentieth of the distance, at least 1 and negative to move up, e.g.
		// 1000 px gives steps of -50 and 10 px gives -1.
		step = -Math.max(1, offset / 20);
		autoScrolling = true;
		// The first message starts the handler's stepping; the fields above must be set before it
		// is sent.
		handler.sendEmptyMessage(0);
	}

	public static int getOffset(MyScrollViewTo v) {
		return v.offset;
	}

	public static void setOffset(MyScrollViewTo v, int offset) {
		v.offset = offset;
	}

	public static void addOffset(MyScrollViewTo v, int delta) {
		v.offset += delta;
	}

	public static int getStep(MyScrollViewTo v) {
		return v.step;
	}

	public static boolean isAutoScrolling(MyScrollViewTo v) {
		return v.autoScrolling;
	}

	public static View getScrollView(MyScrollViewTo v) {
		return v;
	}
}
