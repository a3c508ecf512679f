/*
 * Dialog button listener that only closes the dialog it belongs to; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

public final class MessageDismissListener implements DialogInterface.OnClickListener{
	public MessageDismissListener(WeShopMessageHistroyListView weShopMessageHistroyListView) {
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	    {
	      dialog.dismiss();
	    }
}
