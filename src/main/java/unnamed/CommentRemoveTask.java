package unnamed;

import cn.zhui.client2572937.view.WeShopCommentListView;

/**
 * Sends the remove request for the comment off the UI thread and posts the outcome to the UI
 * handler. Exceptions are only logged.
 */
final class CommentRemoveTask implements Runnable {

    final CommentRemoveClickListener listener;

    CommentRemoveTask(CommentRemoveClickListener l) {
        listener = l;
    }

    @Override
    public final void run() {
        try {
            ActionData r = ApiClient.deleteComment(listener.adapter.context, listener.comment.commentId);

            if (!r.success) {
                WeShopCommentListView.getUiHandler(listener.adapter.commentList).post(new CommentRemoveFailTask(this, r));
            } else {
                WeShopCommentListView.getUiHandler(listener.adapter.commentList).post(new CommentFadeOutRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
