/*
 * Posted to the view's handler by AddressSubmitTask when the modify request fails, it shows the
 * message from the returned ActionData in the add-address view.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopReceiverAddressAddView;

final class AddressSubmitErrorTask implements Runnable {
    private ActionData         result;
    private AddressSubmitTask owner;

    AddressSubmitErrorTask(AddressSubmitTask owner,
            ActionData result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(
                owner.owner.view,
                WeShopReceiverAddressAddView.getActivity(owner.owner.view),
                result.message);
    }
}
