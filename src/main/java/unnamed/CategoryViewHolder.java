package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A side-menu row of the grid: title and icon. */
final class CategoryViewHolder {
	TextView title;
	ImageView icon;

	CategoryViewHolder(CategoryAdapter owner) {
	}
}
