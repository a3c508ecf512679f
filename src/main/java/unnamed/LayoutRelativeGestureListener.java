/*
 * Gesture callbacks for a LayoutRelative that decide whether a scroll counts as a slide. A down
 * event marks the layout as touched when both its enabled and slideEnabled flags are set. A scroll
 * is consumed only under those same flags, and only when it moves right with almost no vertical
 * drift.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2572937.component.LayoutRelative;

/**
 * <p>文件描述：相对布局手势监听器<p>
 */
public final class LayoutRelativeGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * 相对布局
     */
    private LayoutRelative relative;

    /**
     * 唯一构造器
     * @param relative 相对布局
     */
    public LayoutRelativeGestureListener(LayoutRelative relative) {
        this.relative = relative;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        if (relative.enabled && relative.slideEnabled)
            LayoutRelative.setTouchDown(relative, true);

        // Returns the base class result, which is false, so marking the touch above is the only
        // effect of this method.
        return super.onDown(e);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled = false;

        // If either event is null, all checks are skipped and the scroll is reported as not
        // handled.
        if (e1 != null && e2 != null)
            if (relative.enabled && relative.slideEnabled) {
                if (!LayoutRelative.isTouchDown(relative) && LayoutRelative.getScrollListener(relative) != null)
                    LayoutRelative.getScrollListener(relative);

                // 向右水平滑动时消费该事件
                if (e1.getX() - e2.getX() < 0.0F && Math.abs(e1.getY() - e2.getY()) < 6.0F)
                    handled = true;
            }

        return handled;
    }
}
