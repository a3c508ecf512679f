/*
 * Draws one circle per page in a centred row: the current page's dot in opaque white, the others
 * half-transparent. Each setter redraws the view.
 */
package cn.zhui.client2572937.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The dots under a gallery: one per page, the current one lit. */
public class PointPageView extends View {

	private int count;
	private int index;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		this.count = count;
		invalidate();
	}

	public void setPageIndex(int index) {
		this.index = index;
		invalidate();
	}

	public int getPageIndex() {
		return index;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is a quarter of the height and dots sit four radii apart, e.g. height 20
		// gives radius 5 and spacing 20, so three dots on width 100 start at x = 30.
		float radius = getHeight() / 4f;
		float step = radius * 4;
		float x = (getWidth() - step * (count - 1)) / 2f;
		for (int i = 0; i < count; i++) {
			// An index outside 0 to count - 1 lights no dot.
			paint.setColor(i == index ? 0xffffffff : 0x80ffffff);
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
		}
	}
}
