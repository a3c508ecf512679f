/*
 * Runs when the download prompt is confirmed. It hands the URL to the system as a VIEW intent,
 * started from the module page's activity, so an app that handles that URL takes over.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2572937.view.ModulePageView;

final class DownloadConfirmListener implements
        android.content.DialogInterface.OnClickListener {

    private ModulePageDownloadListener owner;
    private String url;

    DownloadConfirmListener(ModulePageDownloadListener pageDownLoadListener,
            String s) {
        owner = pageDownLoadListener;
        url = s;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        ModulePageView.getActivity(owner.view).startActivity(intent);
    }
}
