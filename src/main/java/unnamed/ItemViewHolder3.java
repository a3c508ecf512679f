package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Holds one commodity row's icon and name. */
final class ItemViewHolder3 {

	ImageView icon;
	TextView name;

	ItemViewHolder3(CommodityAdapter adapter, byte unused) {
	}
}
