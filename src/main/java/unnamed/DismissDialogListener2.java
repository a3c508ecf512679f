package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopMessageLastListView;

/**
 * Closes the dialog on any button. The list view argument is not kept.
 */
public final class DismissDialogListener2
        implements DialogInterface.OnClickListener
{
    public DismissDialogListener2(WeShopMessageLastListView paramWeShopMessageLastListView)
    {
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
