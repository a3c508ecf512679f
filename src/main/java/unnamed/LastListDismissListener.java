/*
 * Closes a dialog when its button is pressed. The list view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopMessageLastListView;

public final class LastListDismissListener
        implements DialogInterface.OnClickListener
{
    public LastListDismissListener(WeShopMessageLastListView view)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
