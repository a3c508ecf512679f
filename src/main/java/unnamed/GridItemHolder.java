package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A plain gallery cell: picture, title, subtitle. */
final class GridItemHolder {
	ImageView image;
	TextView title;
	TextView subtitle;

	GridItemHolder(BannerAdapter owner, byte unused) {
	}
}
