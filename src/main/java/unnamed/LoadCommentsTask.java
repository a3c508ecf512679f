/*
 * Loads one page of 20 comments for the list's action parameters on a background thread and stores
 * the result on the list view. On success the view's showLoadResult takes over. On failure or an
 * exception, the loading flag is cleared here and a message task is posted.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopCommentListView;

public final class LoadCommentsTask implements Runnable {

    final WeShopCommentListView commentList;

    public LoadCommentsTask(WeShopCommentListView view) {
        commentList = view;
    }

    @Override
    public final void run() {
        // The flag is set before the request so the scroll listener does not start a second load
        // in the meantime.
        WeShopCommentListView.setLoading(commentList, true);
        try {
            WeShopCommentListView.setLoadResult(commentList,
                    ApiClient.loadComments(WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getListItem(
                            commentList).actionParam, WeShopCommentListView.getPage(commentList), 20));

            // A result without success shows its message; the flag is cleared as on an error.
            if (!WeShopCommentListView.getLoadResult(commentList).status.success) {
                WeShopCommentListView.setLoading(commentList, false);
                WeShopCommentListView.getUiHandler(commentList).post(new LoadCommentsFailTask(this));
            } else {
                WeShopCommentListView.showLoadResult(commentList);
            }
        } catch (Exception e) {
            WeShopCommentListView.setLoading(commentList, false);
            WeShopCommentListView.getUiHandler(commentList).post(new LoadCommentsErrorTask(this, e));
        }
    }
}
