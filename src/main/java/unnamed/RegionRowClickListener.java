/*
 * Shows the add-address view's progress dialog and starts AddressQueryTask on a new thread to
 * fetch the city list. That task dismisses the dialog when it is done.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopReceiverAddressAddView;

public final class RegionRowClickListener implements
        View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public RegionRowClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        view.progressDialog.show();
        new Thread(new AddressQueryTask(this)).start();
    }
}
