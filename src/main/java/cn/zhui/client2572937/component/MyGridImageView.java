package cn.zhui.client2572937.component;

import android.content.Context;
import android.widget.ImageView;

/** A grid cell's picture. */
public class MyGridImageView extends ImageView {

	public MyGridImageView(Context context, boolean square) {
		super(context);
	}
}
