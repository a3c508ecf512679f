/*
 * Keeps a MyRange input to at most five characters and at most the range's maximum, and reports
 * each value that parses to the range's change listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2572937.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
	private MyRange range_param;

	public RangeTextWatcher(MyRange myRange) {
		this.range_param = myRange;
		
	}


	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Cuts the text to five characters; for example, "123456" becomes "12345".
		if (s.length() > 5)
			MyRange.getInput(range_param).setText(s.subSequence(0, 5));
		// A value above the maximum is replaced by the maximum, and empty text is skipped before
		// parsing.
		if (s.length() != 0
				&& Integer.parseInt(s.toString()) > MyRange.getMax(range_param))
			MyRange.getInput(range_param).setText((new StringBuilder()).append(
					MyRange.getMax(range_param)).toString());
		MyRange.getInput(range_param)
				.setSelection(MyRange.getInput(range_param).getText().length());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Text that is not a number is ignored here, so the change listener only ever receives
		// integers.
		try {
			if (MyRange.getOnChangeListener(range_param) != null) {
				MyRange.getOnChangeListener(range_param).onValueChanged(Integer.parseInt(MyRange.getInput(range_param)
						.getText().toString()));
			}
		} catch (NumberFormatException e) {
		}
	}

}
