/*
 * Exit button of the grid load error dialog; it follows GridLoadError to its GridLoader and
 * finishes the activity that hosts the grid view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.CListGridView;

final class ErrorDialogExitListener implements android.content.DialogInterface.OnClickListener {

    private GridLoadError owner;

    ErrorDialogExitListener(GridLoadError owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        CListGridView.getActivity(owner.owner.gridView).finish();
    }

}
