/*
 * Handles a tap on one address row. It shows the view's loading dialog, then opens BaseActivity
 * for a result, passing the receiver at this row's position and an ADDRESS_DETAIL ActionItem.
 * Last, it dismisses the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * 地址点击
 */
final class AddressItemClickListener implements View.OnClickListener {
	private AddressListAdapter owner;
	private int position;

	AddressItemClickListener(AddressListAdapter addressListAdapter, int position) {
		this.owner = addressListAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).show();
		Intent intent = new Intent(owner.activity,
				BaseActivity.class);
		// The receiver entry must be Serializable, or this cast throws a ClassCastException before
		// any activity starts.
		intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView
				.getReceiverInfo(owner.view).receivers.get(position));
		ActionItem item = new ActionItem();
		item.type = ActionRunner.ADDRESS_DETAIL;
		intent.putExtra("ActionItem", item);
		owner.activity.startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).dismiss();
	}

}
