package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopLogisticView;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener{
	public DismissDialogListener3(WeShopLogisticView weShopLogisticView) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
