/*
 * Appends a loaded page of comments to the list view's comment list and hides the loading view.
 * For page 1 it creates a new CommentAdapter and sets it on the list. For later pages it takes the
 * list's current adapter, points it at the grown list and refreshes it. The loading flag is
 * cleared at the end whether or not the page had comments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopCommentListView;

public final class ShowCommentsTask implements Runnable {

    private WeShopCommentListView commentList;

    public ShowCommentsTask(WeShopCommentListView view) {
        commentList = view;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getLoadingView(commentList).setVisibility(View.GONE);
        // An empty page changes nothing except the loading view and the loading flag.
        if (WeShopCommentListView.getLoadResult(commentList).comments.size() > 0) {
            // 将新数据追加到列表后面
            for (Comment comment : WeShopCommentListView.getLoadResult(commentList).comments) {
                WeShopCommentListView.getComments(commentList).add(comment);
            }

            if (WeShopCommentListView.getPage(commentList) > 1) {
                WeShopCommentListView.setCommentAdapter(commentList, (CommentAdapter) WeShopCommentListView.getListView(commentList)
                        .getAdapter());

                WeShopCommentListView.getCommentAdapter(commentList).items = WeShopCommentListView.getComments(commentList);
                WeShopCommentListView.getCommentAdapter(commentList).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setCommentAdapter(commentList, new CommentAdapter(commentList,
                        WeShopCommentListView.getActivity(commentList),
                        WeShopCommentListView.getListConfig(commentList),
                        WeShopCommentListView.getComments(commentList)));

                WeShopCommentListView.getListView(commentList).setAdapter(WeShopCommentListView.getCommentAdapter(commentList));
            }
        }

        WeShopCommentListView.setLoading(commentList, false);
    }
}
