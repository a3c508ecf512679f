/*
 * Intercepts downloads started from the module page's web view and turns each one into a yes/no
 * dialog. Confirming opens the URL through DownloadConfirmListener, and cancelling goes to
 * DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {

    /**
     * Package-visible so the dialog listeners can reach the page's activity.
     */
    final ModulePageView view;
    public ModulePageDownloadListener(ModulePageView view) {
        this.view = view;
    }

    /**
     * Asks for confirmation before any download. Only the URL is passed on; the
     * other arguments are ignored.
     */
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        (new AlertDialog.Builder(ModulePageView.getActivity(view)))
                .setIcon(R.drawable.msg_error).setTitle(R.string.empty).setMessage(
                        R.string.module_download_question).setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url)).setNegativeButton(
                        R.string.cancel, new DownloadCancelListener(this)).show();
    }
}
