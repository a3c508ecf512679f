/*
 * Closes the dialog whose button was pressed, for any button; the page passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class DialogDismissListener
implements DialogInterface.OnClickListener
{
  public DialogDismissListener(WeShopDetailPageView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
