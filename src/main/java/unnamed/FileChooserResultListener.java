/*
 * Passes the file picked in a chooser started with request code 1 to the inner web view's pending
 * upload callback, then clears that callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2572937.view.InnerWebView;

public final class FileChooserResultListener implements ActivityResultListener {
    private InnerWebView webView;

    public FileChooserResultListener(InnerWebView view) {
        this.webView = view;
    }

    @TargetApi(7)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            if (this.webView.mUploadMessage == null) {
                return;
            }
            // -1 is Activity.RESULT_OK; a cancelled pick or a missing intent sends null to the
            // callback.
            Uri result = intent == null || resultCode != -1 ? null : intent.getData();
            this.webView.mUploadMessage.onReceiveValue(result);
            this.webView.mUploadMessage = null;
        }
    }
}
