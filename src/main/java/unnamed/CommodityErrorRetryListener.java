/*
 * Retry button of the detail error dialog. It shows the loading dialog again and starts the view's
 * load task on a new thread; the error path has already cleared the loading flag, so the task
 * runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.CommodityDetailPageView;

final class CommodityErrorRetryListener implements android.content.DialogInterface.OnClickListener {

    private CommodityDetailError owner;

    CommodityErrorRetryListener(CommodityDetailError error) {
        owner = error;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getLoadingDialog(owner.owner.view).show();
        (new Thread(CommodityDetailPageView.getLoadTask(owner.owner.view))).start();
    }

}
