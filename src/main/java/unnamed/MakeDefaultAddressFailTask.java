/*
 * Shows an error alert whose message comes from the ActionData handed over by
 * MakeDefaultAddressTask. The alert is built on the detail view's activity, which it reaches
 * through that task's owning click listener. Its one neutral OK button is handled by
 * MakeDefaultFailClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopReceiverAddressDetailView;

final class MakeDefaultAddressFailTask implements Runnable {
    private MakeDefaultAddressTask owner;
    private ActionData              result;

    MakeDefaultAddressFailTask(MakeDefaultAddressTask owner,
            ActionData result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(owner.owner.view))
                .setIcon(R.drawable.msg_error)
                .setTitle(R.string.weshop_address_delete_title)
                .setMessage(result.message)
                .setNeutralButton(R.string.btn_ok,
                        new MakeDefaultFailClickListener(this))
                .show();
    }
}
