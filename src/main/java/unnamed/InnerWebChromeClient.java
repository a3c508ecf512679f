/*
 * Chrome client for an inner web view that wraps another chrome client and answers page file
 * pickers and JavaScript alerts. Each file picker stores the page's upload callback on the inner
 * view and opens a system chooser with request code 1, so the picked file can later be delivered
 * through that stored callback. Alerts are shown as native dialogs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2572937.MyWebChromeClient;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {

	public InnerWebChromeClient(InnerWebView inner, WebChromeClient client) {
		super(client);
		this.innerView=inner;
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		// The two- and three-argument forms limit the chooser to images and replace any callback
		// already stored.
		innerView.mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		innerView.context.startActivityForResult(Intent.createChooser(intent,
				innerView.context.getString(R.string.content_file_select)), 1);
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		innerView.mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		innerView.context.startActivityForResult(Intent.createChooser(intent,
				innerView.context.getString(R.string.content_file_select)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// The one-argument form opens a chooser only when no callback is pending, so a second
		// request while one is open is ignored. It accepts any file type.
		if (innerView.mUploadMessage == null) {
			innerView.mUploadMessage = uploadMsg;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			innerView.context.startActivityForResult(Intent.createChooser(intent,
					innerView.context.getString(R.string.file_select_any)), 1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				innerView.context).setTitle(R.string.empty).setMessage(message).setNegativeButton(
				R.string.exit, new JsAlertOkListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The result is cancelled at once, so the page's script goes on without waiting for the
		// dialog's button.
		result.cancel();
		return true;
	}
	/**
	 * Set in the constructor and used by every callback above.
	 */
	private InnerWebView innerView;

}
