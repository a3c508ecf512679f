package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a post list row: author avatar, author name and text. */
final class WeiboItemViewHolder {
	ImageView imageView;
	TextView titleView;
	TextView contentView;

	WeiboItemViewHolder(WeiboListAdapter adapter) {
	}
}
