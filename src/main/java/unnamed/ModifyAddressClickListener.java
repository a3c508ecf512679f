/*
 * Opens the address editor for the detail view's ReceiverInfo by starting BaseActivity with action
 * type ADDRESS_EDIT, IsModify set to true and request code 60234. The edited address comes back
 * through AddressDetailActivityResultHandler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopReceiverAddressDetailView;

public final class ModifyAddressClickListener implements
        View.OnClickListener {
    private WeShopReceiverAddressDetailView view;

    public ModifyAddressClickListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // The progress dialog spans only the launch call and is dismissed before the new activity
        // returns a result.
        WeShopReceiverAddressDetailView.getProgressDialog(view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
        ActionItem action = new ActionItem();
        action.type = ActionRunner.ADDRESS_EDIT;
        intent.putExtra("ActionItem", action);
        WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent, 60234);
        WeShopReceiverAddressDetailView.getProgressDialog(view).dismiss();
    }
}
