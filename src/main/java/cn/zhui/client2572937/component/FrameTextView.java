package cn.zhui.client2572937.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;
import cn.zhui.client2572937.R;
import unnamed.ItemConfig;

/** The text of a text cell, in a frame whose fill shows the cell's state. */
public class FrameTextView extends TextView {

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** State 1 is pressed, 2 normal; a frame style above 0 draws the frame line. */
	public void applyStyle(ItemConfig config, int state, int frameStyle) {
		GradientDrawable frame = new GradientDrawable();
		frame.setColor(getResources().getColor(state == 1 ? R.color.cell_pressed : R.color.cell_normal));
		if (frameStyle > 0) {
			frame.setStroke(frameStyle, getResources().getColor(R.color.cell_frame));
		}
		setBackgroundDrawable(frame);
	}
}
