package unnamed;

import android.widget.TextView;

/** A region row's text view, kept in the row's tag. */
final class CityViewHolder {

	TextView textView;
}
