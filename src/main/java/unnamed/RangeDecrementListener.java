/*
 * Lowers a MyRange's text value by one on each click, never going below 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.component.MyRange;

public final class RangeDecrementListener implements View.OnClickListener {
	private MyRange range_param;
	
	public RangeDecrementListener(MyRange myRange) {
		range_param = myRange;
	}

	@Override
	public final void onClick(View v) {
		try {
			int nowVal = Integer.parseInt(MyRange.getInput(range_param).getText().toString());
			// Values of 1 or less are left unchanged; otherwise "3", for example, becomes "2" and
			// the cursor moves to the end.
			if (nowVal > 1) {
				MyRange.getInput(range_param).setText(new StringBuilder(String.valueOf(nowVal - 1)).toString());
				MyRange.getInput(range_param).setSelection(MyRange.getInput(range_param).getText().length());
			}
			if (MyRange.getOnDecrementListener(range_param) != null) {
				MyRange.getOnDecrementListener(range_param);
				// re-parses the value; a non-number falls through to the reset below
				Integer.parseInt(MyRange.getInput(range_param).getText().toString());
			}
		} catch (NumberFormatException e) {
			// Text that does not parse as an integer, including empty text, is replaced by "1"
			// with the cursor at the end.
			MyRange.getInput(range_param).setText("1");
			MyRange.getInput(range_param).setSelection(MyRange.getInput(range_param).getText().length());
		}
	}
}
