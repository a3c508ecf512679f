package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2572937.view.WeShopOrderCartView;

/**
 * Shared by both row layouts; fields of the layout not inflated stay null.
 */
public final class OrderCartViewHolder {
	TextView titleView;
	TextView subtitleView;
	TextView countView;
	TextView specView;
	TextView nameView;
	TextView noteView;
	TextView tagView;
	TextView statusView;
	LinearLayout detailLayout;
	EditText commentInput;
	/** The watcher the comment field has now, taken off when the row is bound again. */
	OrderCartTextWatcher commentWatcher;
	OrderCartViewHolder(WeShopOrderCartView view) {
	}
}
