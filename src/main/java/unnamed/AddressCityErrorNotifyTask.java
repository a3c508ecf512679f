/*
 * Shows the city-error string in the add-address view. It reaches that view through a chain of
 * owners: its AddressCityErrorTask, then that task's AddressQueryTask, then that task's
 * RegionRowClickListener.
 */
package unnamed;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopReceiverAddressAddView;

final class AddressCityErrorNotifyTask implements Runnable {
    private AddressCityErrorTask owner;

    AddressCityErrorNotifyTask(AddressCityErrorTask owner) {
        this.owner = owner;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(
                owner.owner.owner.view,
                WeShopReceiverAddressAddView.getActivity(owner.owner.owner.view),
                owner.owner.owner.view.getResources().getString(
                        R.string.weshop_addres_add_error_city));
    }
}
