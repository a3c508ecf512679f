/*
 * Posted by AddressQueryTask when the fetched city list has no sub-cities; when run, it posts
 * AddressCityErrorNotifyTask to the same handler.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopReceiverAddressAddView;

final class AddressCityErrorTask implements Runnable {
    final AddressQueryTask owner;

    AddressCityErrorTask(AddressQueryTask owner) {
        this.owner = owner;
    }

    public final void run() {
        WeShopReceiverAddressAddView.getHandler(owner.owner.view).post(new AddressCityErrorNotifyTask(this));
    }
}
