package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** One row of the image viewer's side menu: its icon and label. */
final class ImageViewHolder {

	ImageView icon;
	TextView label;
	final ImageListAdapter adapter;

	ImageViewHolder(ImageListAdapter adapter) {
		this.adapter = adapter;
	}
}
