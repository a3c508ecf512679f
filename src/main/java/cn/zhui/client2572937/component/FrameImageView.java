package cn.zhui.client2572937.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The picture of an image block, drawn inside its frame (the layout's padding and background). */
public class FrameImageView extends ImageView {

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
