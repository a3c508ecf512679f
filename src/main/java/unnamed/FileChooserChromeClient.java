/*
 * Chrome client that answers file uploads from a web page with a system chooser and shows
 * JavaScript alerts as dialogs. Each openFileChooser overload stores the page's callback in the
 * content view's mUploadMessage. It then starts the chooser from the view's context with request
 * code 1, so that activity's result has to pass the chosen file to the stored callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2572937.MyWebChromeClient;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ContentShowView;

/**
 * 文件选择的WebChromeClient
 * 根据版本的不同会调用不同的openFileChooser，所以这几个方法都需要复写
 */
public final class FileChooserChromeClient extends MyWebChromeClient {
    /** 网页内容视图 */
    private ContentShowView view;

    public FileChooserChromeClient(ContentShowView content, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.view = content;
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        // The three- and two-argument overloads always replace any pending callback and accept
        // only images.
        view.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        view.context.startActivityForResult(Intent.createChooser(i, view.context.getString(R.string.content_file_select)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        view.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        view.context.startActivityForResult(Intent.createChooser(i, view.context.getString(R.string.content_file_select)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        // The one-argument overload starts a chooser only when no callback is pending, and it
        // accepts any file type.
        if (view.mUploadMessage == null) {
            view.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            view.context.startActivityForResult(Intent.createChooser(i, view.context.getString(R.string.file_select_any)), 1);
        }
    }

    /**
     * 以对话框显示Javascript的提示
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The dialog has only a cancel button, handled by JsAlertCancelListener, and
        // setCancelable(false) keeps back presses and outside touches from dismissing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.view.context).setTitle(R.string.base_tips).setMessage(message)
                .setNegativeButton(R.string.base_cancel, new JsAlertCancelListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once, so the script goes on without waiting for the dialog;
        // returning true stops the WebView from showing its own alert.
        result.cancel();
        return true;
    }
}
