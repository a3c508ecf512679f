package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Holds one commodity row's icon and name. */
final class CommodityViewHolder {

	ImageView icon;
	TextView name;

	CommodityViewHolder(CommodityAdapter adapter) {
	}
}
