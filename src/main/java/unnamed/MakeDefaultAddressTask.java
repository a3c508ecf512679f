/*
 * Runs on the worker thread started by MakeDefaultAddressClickListener and submits the whole
 * address with its default flag set. A rejected submit posts an alert through the view's handler.
 * An accepted one returns result 10003 and finishes the activity. The progress dialog is dismissed
 * whether the submit returns or throws an Exception.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.view.WeShopReceiverAddressDetailView;

final class MakeDefaultAddressTask implements Runnable {
    final MakeDefaultAddressClickListener owner;

    MakeDefaultAddressTask(MakeDefaultAddressClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        // This writes to the view's own ReceiverInfo; a failed or thrown submit puts the flag back.
        boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(owner.view).isDefault;
        // The flag is set on the object itself before the submit, because submitAddress is given
        // that ReceiverInfo and must send it as default.
        WeShopReceiverAddressDetailView.getReceiverInfo(owner.view).isDefault = true;
        try {
            ActionData s = ApiClient.submitAddress(WeShopReceiverAddressDetailView.getActivity(owner.view),
                    WeShopReceiverAddressDetailView.getReceiverInfo(owner.view));
            if (!s.success) {
                // Restores the old flag so that the screen's object matches what the server kept.
                WeShopReceiverAddressDetailView.getReceiverInfo(owner.view).isDefault = wasDefault;
                // The alert is posted to the handler because this code runs off the UI thread.
                WeShopReceiverAddressDetailView.getHandler(owner.view).post(new MakeDefaultAddressFailTask(this, s));
            } else {
                // Returning 10003 makes AddressMgtActivityResultHandler refresh the list.
                Intent intent = new Intent();
                WeShopReceiverAddressDetailView.getActivity(owner.view).setResult(
                        10003, intent);
                WeShopReceiverAddressDetailView.getActivity(owner.view).finish();
            }
            // Reached after either branch; on success the activity has already been asked to
            // finish.
            WeShopReceiverAddressDetailView.getProgressDialog(owner.view).dismiss();
        } catch (Exception e) {
            // An exception shows no message and is only printed.
            WeShopReceiverAddressDetailView.getReceiverInfo(owner.view).isDefault = wasDefault;
            WeShopReceiverAddressDetailView.getProgressDialog(owner.view).dismiss();
            e.printStackTrace();
        }
    }
}
