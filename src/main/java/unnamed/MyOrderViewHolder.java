/*
 * Groups the text and image views of one order row so the row can be filled without looking each
 * view up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.view.WeShopMyOrderView;

public final class MyOrderViewHolder {
	TextView shopView;
	TextView statusView;
	ImageView thumbView;
	TextView titleView;
	TextView countView;
	TextView priceView;
	TextView amountView;
	TextView actionView;

	MyOrderViewHolder(WeShopMyOrderView view) {
	}
}
