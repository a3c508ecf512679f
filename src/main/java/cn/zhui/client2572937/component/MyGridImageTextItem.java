package cn.zhui.client2572937.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import cn.zhui.client2572937.R;
import unnamed.ItemTouchHighlighter;

/** A grid cell of a picture over a text, tinted while pressed. */
public class MyGridImageTextItem extends LinearLayout {

	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(getResources().getColor(R.color.cell_normal));
		setOnTouchListener(new ItemTouchHighlighter(this));
	}
}
