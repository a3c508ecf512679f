/*
 * Dialog button listener that does nothing, not even dismissing the dialog; its constructor
 * ignores the login view it is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopLoginView;

public final class NoOpDialogListener implements DialogInterface.OnClickListener{
	public NoOpDialogListener(WeShopLoginView weShopLoginView) {
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
