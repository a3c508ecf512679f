package cn.zhui.client2572937.component;

import android.content.Context;
import android.widget.RelativeLayout;

/** The root layout of a screen, which can slide out the side menu unless a page locks it. */
public class LayoutRelative extends RelativeLayout {

	/** Whether a sideways drag may slide the layout (off while a page scrolls sideways itself). */
	private boolean touchable = true;

	public LayoutRelative(Context context) {
		super(context);
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}
}
