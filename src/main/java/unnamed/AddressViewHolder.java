/*
 * Groups the select, zip, details, address and default text views shown for one address row.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2572937.view.WeShopReceiverAddressMgtView;

/**
 * Holder视图
 */
public final class AddressViewHolder {
	TextView selectView;
	TextView zipView;
	TextView detailsView;
	TextView addressView;
	TextView defaultView;

	AddressViewHolder(WeShopReceiverAddressMgtView view) {
	}
}
