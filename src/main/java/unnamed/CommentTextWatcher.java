/*
 * Keeps a comment input to at most 140 characters and shows the current length in a label, turning
 * the label red when the input is cut back.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ActionView;

public final class CommentTextWatcher implements TextWatcher {

	private ActionView view;
	private ActionInputRow holder;

	public CommentTextWatcher(ActionView actionView, ActionInputRow holder)
	{
		this.view = actionView;
		this.holder = holder;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// The label shows the length before trimming, so a 141st character first shows 141 in red.
		// The setText below fires this watcher again, which then shows 140 in the normal color.
		holder.label.setText(holder.input.getText().length()+ view.getResources().getString(R.string.comment_word_length));
			if (holder.input.getText().length() > 140) {
				holder.input.setText(holder.input.getText().subSequence(0, 140));
				holder.label.setTextColor(Color.RED);
			}else{
				holder.label.setTextColor(view.getResources().getColor(R.color.comment_word_number));
			}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (holder.input.getText().length() > 140) {
			holder.input.getText().subSequence(0, 140);
		}
	}


}
