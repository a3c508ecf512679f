/*
 * Moves a MyScrollViewTo back toward offset zero. While auto-scrolling is on and the offset is
 * non-zero, each message adds the step, clamps an overshoot to zero, scrolls there, and posts the
 * next message 5 ms later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2572937.component.MyScrollViewTo;

public final class ScrollHandler extends Handler {
	
	
	private MyScrollViewTo  scrollView;
	
	public ScrollHandler(MyScrollViewTo myScrollViewTo) {

	    super();
		scrollView = myScrollViewTo;
	}

	@Override
	public final void handleMessage(Message message) {
		if (MyScrollViewTo.getOffset(scrollView) != 0
				&& MyScrollViewTo.isAutoScrolling(scrollView)) {
			MyScrollViewTo.addOffset(
					scrollView,
					MyScrollViewTo.getStep(scrollView));
			// For example, offset -7 with step 5 becomes -2 and then 3, which is clamped to 0. The
			// next message then finds zero and stops.
			if (MyScrollViewTo.getStep(scrollView) < 0
					&& MyScrollViewTo.getOffset(scrollView) < 0
					|| MyScrollViewTo.getStep(scrollView) > 0
					&& MyScrollViewTo.getOffset(scrollView) > 0)
				MyScrollViewTo.setOffset(scrollView, 0);
			MyScrollViewTo.getScrollView(scrollView).scrollTo( 0,
					MyScrollViewTo.getOffset(scrollView));
			sendEmptyMessageDelayed(0, 5L);
		}
	}
}
