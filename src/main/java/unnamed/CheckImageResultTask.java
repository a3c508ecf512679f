package unnamed;

import cn.zhui.client2572937.view.WeShopCommentListView;

/**
 * Runs on the UI thread when the check request did not succeed and shows its message.
 */
final class CheckImageResultTask implements Runnable {

    private CheckImageTask task;
    private ActionData result;

    CheckImageResultTask(CheckImageTask task, ActionData message) {
        this.task = task;
        result = message;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.listener.adapter.commentList, task.listener.adapter.context, result.message);
    }
}
