/*
 * Retry button of the grid load error dialog: shows the grid's loading dialog and reruns the
 * grid's load task on a fresh thread, reaching the view through GridLoadError's owner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.CListGridView;

final class GridErrorRetryListener implements android.content.DialogInterface.OnClickListener {

    private GridLoadError owner;

    GridErrorRetryListener(GridLoadError owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        CListGridView.getLoadingDialog(owner.owner.gridView).show();
        (new Thread(CListGridView.getLoadTask(owner.owner.gridView))).start();
    }

}
