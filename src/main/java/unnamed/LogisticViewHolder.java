/*
 * Holds the four child views of one logistic row so LogisticAdapter can reuse them; the
 * constructor argument is ignored.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2572937.view.WeShopLogisticView;

public final class LogisticViewHolder {
	TextView dateView;
	TextView timeView;
	TextView contentView;
	RelativeLayout rowLayout;
	
	LogisticViewHolder(WeShopLogisticView weShopLogisticView) {

	}
}
