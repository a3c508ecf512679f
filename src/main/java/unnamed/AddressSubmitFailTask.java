/*
 * Posted to the view's handler by AddressSubmitTask when adding a new address fails, it shows the
 * status message of the parsed AddressSubmitResult in the add-address view.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopReceiverAddressAddView;

final class AddressSubmitFailTask implements Runnable {
    private AddressSubmitTask  owner;
    private AddressSubmitResult response;

    AddressSubmitFailTask(AddressSubmitTask owner,
            AddressSubmitResult response) {
        this.owner = owner;
        this.response = response;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(
                owner.owner.view,
                WeShopReceiverAddressAddView.getActivity(owner.owner.view),
                response.status.message);
    }
}
