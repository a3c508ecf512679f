/*
 * Dismisses the dialog whenever any of its buttons is pressed; the which argument does not change
 * the outcome.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeShopCommentListView;

public final class CommentDialogDismissListener implements DialogInterface.OnClickListener {

    @SuppressWarnings("unused")
    public CommentDialogDismissListener(WeShopCommentListView view) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
