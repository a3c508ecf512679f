/*
 * Builds a row of a minus button, a number field that starts at "1", and a plus button. The two
 * button listeners and the text watcher are given this view. Through the static getters they reach
 * the field, the upper bound and the callbacks, which setMax and setOnChange store.
 */
package cn.zhui.client2572937.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import unnamed.RangeChangeCallback;
import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;

/** A count picker: minus, the count (1 up to the max, at most 99999) and plus. */
public class MyRange extends LinearLayout {

	private final EditText input;
	/**
	 * The upper bound the listeners read through getMax; it starts at 99999, and setMax replaces
	 * it without any check.
	 */
	private int max = 99999;
	private RangeChangeCallback onChange;
	private RangeChangeCallback onIncrement;
	private RangeChangeCallback onDecrement;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		Button minus = new Button(context);
		minus.setText("-");
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setText("1");
		Button plus = new Button(context);
		plus.setText("+");
		addView(minus);
		// Zero width with weight 1 gives the field all the room the two buttons leave free.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(plus);
		minus.setOnClickListener(new RangeDecrementListener(this));
		plus.setOnClickListener(new RangeIncrementListener(this));
		input.addTextChangedListener(new RangeTextWatcher(this));
	}

	public void setCount(int count) {
		// Writes the number as given, with no clamping here; the attached text watcher sees the
		// change like any edit.
		input.setText(String.valueOf(count));
	}

	public int getCount() {
		try {
			// Empty or non-numeric text, or a number beyond int range, reads as 1, e.g. "" gives 1
			// and "12" gives 12.
			return Integer.parseInt(input.getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnChange(RangeChangeCallback callback) {
		onChange = callback;
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static RangeChangeCallback getOnChangeListener(MyRange range) {
		return range.onChange;
	}

	public static RangeChangeCallback getOnIncrementListener(MyRange range) {
		return range.onIncrement;
	}

	public static RangeChangeCallback getOnDecrementListener(MyRange range) {
		return range.onDecrement;
	}
}
