package cn.zhui.client2572937.component;

import android.content.Context;
import android.widget.RelativeLayout;

/** The root layout of a screen. */
public class LayoutRelative extends RelativeLayout {

	/** Whether the sliding side menu may take the touches (a page locks it while it scrolls). */
	public boolean touchable = true;

	public LayoutRelative(Context context) {
		super(context);
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}
}
