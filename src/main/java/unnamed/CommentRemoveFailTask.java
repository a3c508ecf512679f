package unnamed;

import cn.zhui.client2572937.view.WeShopCommentListView;

/**
 * Runs on the UI thread when the remove request did not succeed and shows its message.
 */
final class CommentRemoveFailTask implements Runnable {

    private CommentRemoveTask task;
    private ActionData result;

    CommentRemoveFailTask(CommentRemoveTask task, ActionData message) {
        this.task = task;
        result = message;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.listener.adapter.commentList, task.listener.adapter.context, result.message);
    }
}
