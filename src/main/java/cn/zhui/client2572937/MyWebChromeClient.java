package cn.zhui.client2572937;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The web screens' chrome client: the three file-chooser calls older web views make for a form's
 * file field (each sub-class answers them; newer web views' call is led to them), the rest handed to
 * the given client.
 */
public class MyWebChromeClient extends WebChromeClient {

	private WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	/** Newer web views ask for a file this way: answered by the three-argument chooser, whose one file goes back as the list. */
	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
		String[] types = params.getAcceptTypes();
		openFileChooser(new FileListCallback(filePathCallback), types.length > 0 ? types[0] : "", "");
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		client.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		client.onReceivedTitle(view, title);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		client.onReceivedIcon(view, icon);
	}

	/** Hands the one file chosen (or none) to a newer web view, which takes a list. */
	private static final class FileListCallback implements ValueCallback<Uri> {
		private ValueCallback<Uri[]> callback;

		FileListCallback(ValueCallback<Uri[]> callback) {
			this.callback = callback;
		}

		@Override
		public void onReceiveValue(Uri value) {
			callback.onReceiveValue(value == null ? null : new Uri[] { value });
		}
	}
}
