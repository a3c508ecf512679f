package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopReceiverAddressDetailView;

/**
 * Shows progress, then runs MakeDefaultAddressTask on a new thread, which dismisses the dialog.
 */
public final class MakeDefaultAddressClickListener implements
        View.OnClickListener {
    final WeShopReceiverAddressDetailView view;

    public MakeDefaultAddressClickListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        WeShopReceiverAddressDetailView.getProgressDialog(view).show();
        new Thread(new MakeDefaultAddressTask(this)).start();
    }
}
