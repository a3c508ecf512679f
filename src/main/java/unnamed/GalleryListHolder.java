package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A bottom-list row of the gallery. */
final class GalleryListHolder {
	TextView text;
	ImageView icon;

	GalleryListHolder(GalleryListAdapter owner) {
	}
}
