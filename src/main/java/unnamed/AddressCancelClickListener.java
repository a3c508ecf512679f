/*
 * Dialog button listener whose click handler runs no code of its own, and whose constructor stores
 * nothing from the view it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopReceiverAddressAddView;

public final class AddressCancelClickListener implements
        DialogInterface.OnClickListener {
    
    public AddressCancelClickListener(WeShopReceiverAddressAddView owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
