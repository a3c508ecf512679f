/*
 * Responds to a download request from an inner web view by asking the user in a dialog whether to
 * download the URL. OK hands the URL to a confirm listener and Cancel goes to a cancel listener,
 * so nothing downloads until the user chooses.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.InnerWebView;

public final class InnerDownloadListener implements DownloadListener{
	final InnerWebView innerView;
	
	public InnerDownloadListener(InnerWebView innerWebView){
		this.innerView=innerWebView;
	}
	
	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {

		new AlertDialog.Builder(innerView.context)
				.setIcon(R.drawable.msg_error)
				.setTitle(R.string.empty)
				.setMessage(R.string.module_download_question)
				.setPositiveButton(R.string.ok,
						new InnerDownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel,
						new InnerDownloadCancelListener(this)).show();
	}
}
