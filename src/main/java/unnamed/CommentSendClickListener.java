/*
 * Starts a CommentSendTask on a new background thread for each click, passing itself so the task
 * can reach the list view and the action item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopCommentListView;

public final class CommentSendClickListener implements View.OnClickListener {

    final WeShopCommentListView commentList;
    final ActionItem item;

    public CommentSendClickListener(WeShopCommentListView commentList, ActionItem item) {
        this.commentList = commentList;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new CommentSendTask(this)).start();
    }

}
