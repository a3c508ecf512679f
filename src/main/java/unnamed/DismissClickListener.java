/*
 * Dialog button listener that only dismisses the dialog it is clicked in. The page passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopOrderDetailPage;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {

	public DismissClickListener(WeShopOrderDetailPage pWeShopOrderDetailPage) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
