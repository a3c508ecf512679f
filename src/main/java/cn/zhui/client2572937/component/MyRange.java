package cn.zhui.client2572937.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import unnamed.RangeChangeCallback;

/**
 * A count picker: a number field kept between 1 and its maximum, telling its listener each new
 * value. (Only the members the shop item page uses; the module issue brings the full picker.)
 */
public class MyRange extends LinearLayout {

	private EditText input;
	private int max = 99999;
	private RangeChangeCallback onChange;

	public MyRange(Context context) {
		super(context);
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setText("1");
		input.setMinEms(3);
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0 && Integer.parseInt(s.toString()) > max) {
					input.setText(String.valueOf(max));
					return;
				}
				if (onChange != null && s.length() > 0) {
					onChange.onValueChanged(getCount());
				}
			}
		});
		addView(input);
	}

	/** The number chosen, at least 1. */
	public int getCount() {
		String text = input.getText().toString();
		return text.length() == 0 ? 1 : Math.max(1, Integer.parseInt(text));
	}

	public void setCount(int count) {
		input.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		this.max = max;
		if (getCount() > max) {
			setCount(max);
		}
	}

	public void setOnChange(RangeChangeCallback onChange) {
		this.onChange = onChange;
	}
}
