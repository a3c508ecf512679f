/*
 * Closes the dialog on a button press; the view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopOrderCartView;

public final class OrderCartDismissListener implements DialogInterface.OnClickListener {
	public OrderCartDismissListener(WeShopOrderCartView view) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
