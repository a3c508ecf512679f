/*
 * Dialog button listener whose click adds no effect beyond what the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.ShareActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	public NoOpDialogClickListener(ShareActivity shareActivity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
