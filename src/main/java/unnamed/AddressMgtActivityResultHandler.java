/*
 * Reloads the address management list when an activity started with request code 60234 returns
 * result code 10003, which AddressSubmitTask sets after adding an address; other results are
 * ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.view.WeShopReceiverAddressMgtView;

public final class AddressMgtActivityResultHandler implements
        ActivityResultListener {
    private WeShopReceiverAddressMgtView view;

    public AddressMgtActivityResultHandler(WeShopReceiverAddressMgtView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 &&
                resultCode == 10003) {
            WeShopReceiverAddressMgtView.refresh(view);
        }
    }
}
