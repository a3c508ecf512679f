package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a review picture cell. */
final class PicViewHolder {
	ImageView image;
	TextView progressText;
	View progressMask;
	ImageView stateIcon;

	PicViewHolder(PicAdapter adapter) {
	}
}
