/*
 * Runnable that builds and shows a dialog from a prepared builder, so the dialog can be posted to
 * a handler. The content view argument is not kept.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.view.ContentShowView;

public final class ShowDialogRunnable implements Runnable {
	private AlertDialog.Builder builder;

	public ShowDialogRunnable(ContentShowView contentShowView, AlertDialog.Builder selectBuilder) {
		this.builder = selectBuilder;
	}

	@Override
	public final void run() {
		builder.create().show();
	}

}
