/*
 * Dismisses the dialog whose button was pressed, whatever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopLogisticView;

public final class LogisticDismissDialogListener implements DialogInterface.OnClickListener{
	public LogisticDismissDialogListener(WeShopLogisticView weShopLogisticView) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
