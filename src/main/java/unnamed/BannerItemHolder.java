package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A priced banner cell of the gallery. */
final class BannerItemHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;

	BannerItemHolder(BannerAdapter owner, byte unused) {
	}
}
