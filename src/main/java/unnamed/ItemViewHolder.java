package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a module page cell. */
final class ItemViewHolder {

	ImageView image;
	TextView title;

	ItemViewHolder(ItemAdapter adapter) {
	}

	ItemViewHolder(ArticleItemAdapter adapter) {
	}
}
