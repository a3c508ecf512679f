/*
 * Dialog button listener that dismisses the dialog it belongs to; the order-submit view passed to
 * its constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

public final class OrderSubmitDismissListener implements DialogInterface.OnClickListener {
    
    public OrderSubmitDismissListener(WeShopOrderSubmitView owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
