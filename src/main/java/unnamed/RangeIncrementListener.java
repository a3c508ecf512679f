package unnamed;

import android.view.View;

import cn.zhui.client2572937.component.MyRange;

/**
 * Plus button for a MyRange field: adds one to the typed value, up to both the field's max and
 * 99999.
 */
public final class RangeIncrementListener implements View.OnClickListener {
	private MyRange  range_param;

	public RangeIncrementListener(MyRange myRange) {

		range_param = myRange;
	}

	@Override
	public final void onClick(View view) {
		try {
			// 99999 is the largest value that fits the five-character limit
			// RangeTextWatcher enforces. Example: max 10 and text "10" means no change.
			if (Integer.parseInt(MyRange.getInput(range_param).getText()
					.toString()) < 99999
					&& Integer.parseInt(MyRange.getInput(range_param)
							.getText().toString()) < MyRange.getMax(range_param))
				MyRange.getInput(range_param).setText(
						(new StringBuilder(String.valueOf(Integer.parseInt(MyRange.getInput(range_param)
								.getText().toString()) + 1))).toString());
			// Keeps the cursor after the last digit whether or not the value changed.
			MyRange.getInput(range_param).setSelection(
					MyRange.getInput(range_param).getText().length());
			if (MyRange.getOnIncrementListener(range_param) != null) {
				MyRange.getOnIncrementListener(range_param);
				// re-parses the value; a non-number falls through to the reset below
				Integer.parseInt(MyRange.getInput(range_param).getText().toString());
			}
		} catch (NumberFormatException e) {
			// Empty or non-numeric text resets the field to 1 instead of failing.
			MyRange.getInput(range_param).setText("1");
			MyRange.getInput(range_param).setSelection(
					MyRange.getInput(range_param).getText().length());
		}
	}
}
