/*
 * Holds one seller's comment text and its position; comments with empty text are not sent.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopOrderCartView;

public final class SellerComment {
	public int position;
	String text = "";

	public SellerComment(WeShopOrderCartView view) {
	}
}
