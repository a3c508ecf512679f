package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a menu grid cell. */
final class MenuItemViewHolder {

	ImageView icon;
	TextView name;

	MenuItemViewHolder(MenuItemAdapter adapter) {
	}
}
