package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A text-menu row of the image/text grid. */
final class TextItemHolder {
	TextView textView;
	ImageView imageView;

	TextItemHolder(TextItemAdapter owner) {
	}
}
