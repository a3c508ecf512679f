package unnamed;

import android.widget.TextView;

/** The views of an order detail's summary footer. */
final class SummaryViewHolder {
	TextView statusName;
	TextView money;
	TextView freight;
	TextView invoice;
	TextView tip;

	SummaryViewHolder(OrderDetailAdapter adapter) {
	}
}
