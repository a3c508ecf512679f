/*
 * Responds to a download request from a content page's web view by asking the user in a dialog
 * whether to download. OK hands the URL to a confirm listener and Cancel goes to a cancel
 * listener; both listeners hold this one.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener{
	final ContentShowView contentView;
	
	public ContentDownloadListener(ContentShowView contentShowView){
		this.contentView=contentShowView;
	}
	
	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Nothing downloads here; the download waits on the user's choice in the dialog.
		new AlertDialog.Builder(contentView.context)
				.setIcon(R.drawable.msg_error)
				.setTitle(R.string.empty)
				.setMessage(contentView.context.getString(R.string.module_download_question))
				.setPositiveButton(R.string.ok,
						new ContentDownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel,
						new ContentDownloadCancelListener(this)).show();

	}
}
