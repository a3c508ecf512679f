/*
 * Dismisses the dialog whose button was pressed. The order view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopMyOrderView;

public final class OrderDismissDialogListener
  implements DialogInterface.OnClickListener
{
  public OrderDismissDialogListener(WeShopMyOrderView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
