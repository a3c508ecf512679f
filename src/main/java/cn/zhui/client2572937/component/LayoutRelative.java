package cn.zhui.client2572937.component;

import android.content.Context;
import android.widget.RelativeLayout;

/** The root layout of a screen. */
public class LayoutRelative extends RelativeLayout {

	public LayoutRelative(Context context) {
		super(context);
	}
}
