package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an order detail's product row. */
final class OrderLineViewHolder {
	ImageView image;
	TextView discountName;
	TextView skuName;
	TextView skuIntroduce;
	TextView skuPrice;
	TextView buyCount;
	TextView firstButton;
	TextView secondButton;

	OrderLineViewHolder(OrderDetailAdapter adapter) {
	}
}
