/*
 * Posted to the UI handler when the load reply reports failure; it shows the status message of the
 * load result stored on the list view.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopCommentListView;

final class LoadCommentsFailTask implements Runnable {

    private LoadCommentsTask task;

    LoadCommentsFailTask(LoadCommentsTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.commentList, WeShopCommentListView.getActivity(task.commentList), WeShopCommentListView.getLoadResult(
                task.commentList).status.message);
    }
}
