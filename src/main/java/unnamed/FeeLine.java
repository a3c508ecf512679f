/*
 * Holds one fee row's label, value and id; freight results are matched to lines by this id.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopOrderCartView;

public final class FeeLine {
	public String label;
	public String value;
	public int id;

	public FeeLine(WeShopOrderCartView view) {
	}
}
