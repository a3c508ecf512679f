package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A side-menu row of the grid: title and icon. */
final class ItemViewHolder2 {
	TextView a;
	ImageView b;

	ItemViewHolder2(CategoryAdapter owner) {
	}
}
