/*
 * Dialog button listener that only dismisses the dialog it is attached to; the constructor ignores
 * its view argument.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopEvaluationView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

	public DismissDialogListener(WeShopEvaluationView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
