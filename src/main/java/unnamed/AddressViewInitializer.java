/*
 * Wires up the address screen when run: the add button gets a listener that opens the add screen,
 * and the list view gets a new adapter over the view's receiver info.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopReceiverAddressMgtView;

public final class AddressViewInitializer
implements Runnable
{
    /**
     * The add-button listener reads this field to reach the view's activity and loading dialog.
     */
    final WeShopReceiverAddressMgtView addressView;

    public AddressViewInitializer(WeShopReceiverAddressMgtView addressView)
    {
        this.addressView = addressView;
    }

    public final void run()
    {
        WeShopReceiverAddressMgtView.getAddButton(this.addressView).setOnClickListener(new AddAddressClickListener(this));
        AddressListAdapter adapter = new AddressListAdapter(this.addressView, WeShopReceiverAddressMgtView.getActivity(this.addressView));
        WeShopReceiverAddressMgtView.getListView(this.addressView).setAdapter(adapter);
    }
}
