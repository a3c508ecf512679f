/*
 * Describes one row of the share list: an icon resource, a label, and a type number that ShareTask
 * sends as "sharetype".
 */
package unnamed;

import cn.zhui.client2572937.ShareActivity;

public final class ShareItem {
	Integer iconResId;
	String label;
	int type;

	public ShareItem(ShareActivity shareActivity, Integer iconResId, String label, int type) {
		this.iconResId = iconResId;
		this.label = label;
		this.type = type;
	}
}
