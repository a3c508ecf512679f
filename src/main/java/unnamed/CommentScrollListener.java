/*
 * Loads the next page of comments when the list is scrolled to its end: it advances the page,
 * shows the loading view and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopCommentListView;

public final class CommentScrollListener implements OnListScrollListener {

    private WeShopCommentListView commentListView;

    public CommentScrollListener(WeShopCommentListView view) {
        commentListView = view;
    }

    @Override
    public final void onScroll(int firstItem, int visibleItems, int itemsCount) {
        // 计算当前已显示的第一条记录的位置，并跟原来记录的进行比较
        // 这个判断是必须要加的，因为此方法可能会被调用很多次
        if (visibleItems < itemsCount && firstItem + visibleItems == itemsCount && firstItem != WeShopCommentListView.getLastFirstItem(commentListView)) {
            WeShopCommentListView.setLastFirstItem(commentListView, firstItem);

            if (WeShopCommentListView.getPage(commentListView) < WeShopCommentListView.getPageCount(commentListView) && !WeShopCommentListView.isLoading(commentListView)) {
                WeShopCommentListView.nextPage(commentListView);

                WeShopCommentListView.getLoadingView(commentListView).setVisibility(View.VISIBLE);
                new Thread(WeShopCommentListView.getLoadTask(commentListView)).start();
            }
        }
    }

}
