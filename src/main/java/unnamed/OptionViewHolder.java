package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one options row. */
final class OptionViewHolder {

	final OptionListAdapter adapter;
	TextView title;
	ImageView icon;

	OptionViewHolder(OptionListAdapter adapter) {
		this.adapter = adapter;
	}
}
