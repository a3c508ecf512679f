package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopReceiverAddressDetailView;

/**
 * Shows progress, then runs AddressDetailDeleteTask on a new thread, which dismisses the dialog.
 */
public final class AddressDetailDeleteClickListener implements
        View.OnClickListener {
    final WeShopReceiverAddressDetailView view;

    public AddressDetailDeleteClickListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        WeShopReceiverAddressDetailView.getProgressDialog(view).show();
        new Thread(new AddressDetailDeleteTask(this)).start();
    }
}
