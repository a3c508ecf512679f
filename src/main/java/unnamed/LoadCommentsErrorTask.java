/*
 * Posted to the UI handler when loading comments throws; it shows the exception's message through
 * the list view's message helper.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopCommentListView;

final class LoadCommentsErrorTask implements Runnable {

    private LoadCommentsTask task;
    private Exception exception;

    LoadCommentsErrorTask(LoadCommentsTask task, Exception e) {
        this.task = task;
        exception = e;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.commentList, WeShopCommentListView.getActivity(task.commentList), exception.getMessage());
    }
}
