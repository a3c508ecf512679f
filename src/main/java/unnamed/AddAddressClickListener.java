/*
 * Handles a tap on the add-address button. It shows the loading dialog and starts BaseActivity for
 * a result, passing an ActionItem of type ADDRESS_ADD with IsModify and IsFirst both false, then
 * dismisses the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener
implements View.OnClickListener
{
    private AddressViewInitializer owner;

    AddAddressClickListener(AddressViewInitializer owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        WeShopReceiverAddressMgtView.getLoadingDialog(this.owner.addressView).show();
        Intent i = new Intent(WeShopReceiverAddressMgtView.getActivity(this.owner.addressView), BaseActivity.class);
        ActionItem item = new ActionItem();
        item.type = ActionRunner.ADDRESS_ADD;
        i.putExtra("IsModify", false);
        i.putExtra("IsFirst", false);
        i.putExtra("ActionItem", item);
        // The dialog is dismissed as soon as the launch call returns, not when the add screen
        // closes.
        WeShopReceiverAddressMgtView.getActivity(this.owner.addressView).startActivityForResult(i, 60234);
        WeShopReceiverAddressMgtView.getLoadingDialog(this.owner.addressView).dismiss();
    }
}
