/*
 * Posted to the view's handler by AddressQueryTask when the city-list response reports failure, it
 * shows that response's status message in the add-address view.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopReceiverAddressAddView;

final class AddressQueryResultTask implements Runnable {
    private AddressQueryTask owner;
    private CityListInfo     result;

    AddressQueryResultTask(AddressQueryTask owner, CityListInfo result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(
                owner.owner.view,
                WeShopReceiverAddressAddView.getActivity(owner.owner.view),
                result.status.message);
    }
}
