package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A side-menu row: title and icon. */
final class ItemViewHolder {
	TextView titleView;
	ImageView iconView;

	ItemViewHolder(ArticleItemAdapter owner) {
	}
}
