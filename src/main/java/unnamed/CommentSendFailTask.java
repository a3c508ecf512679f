/*
 * Posted to the list view's UI handler when sending a comment fails; it shows the result's status
 * message using the list view's activity.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopCommentListView;

final class CommentSendFailTask implements Runnable {

    private CommentSendTask task;
    private CommentSendResult result;

    CommentSendFailTask(CommentSendTask task, CommentSendResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.listener.commentList, WeShopCommentListView.getActivity(task.listener.commentList), result.status.message);
    }
}
