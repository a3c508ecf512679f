package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** A text size chosen (Small, Medium, Large): stored as its style in "txtSize" and the page shown in it. */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener {

	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
			android.R.style.TextAppearance_Large };
	private TextSizeMenuListener listener;

	public TextSizeChoiceListener(TextSizeMenuListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		dialog.dismiss();
		listener.contentView.mHandler.post(new LoadDataRunnable(listener.contentView));
	}
}
