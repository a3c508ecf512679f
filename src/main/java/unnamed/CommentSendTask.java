/*
 * Sends the text in the comment input to the server on a background thread and posts a success or
 * failure task to the list's UI handler. It reads the category and parent ids from the action
 * item's parameters. It clears the reply target unless the input still contains the reply prefix.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopCommentListView;

final class CommentSendTask implements Runnable {

    final CommentSendClickListener listener;

    CommentSendTask(CommentSendClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public final void run() {
        try {
            // params needs at least three "&" parts, each "key=value". The second gives the
            // category id and the third the parent id, so "a=1&c=5&p=9" gives 5 and 9. Any other
            // shape throws, and the error is shown to the user.
            String[] data = listener.item.actionParam.split("&");

            long categoryId = Long.parseLong(data[1].split("=")[1]);
            long parentId = Long.parseLong(data[2].split("=")[1]);

            // The reply ids are kept only while the input still contains the reply prefix; with no
            // prefix, or once the user deletes it, the comment is sent with reply ids of 0.
            if (WeShopCommentListView.getReplyPrefix(listener.commentList) == null || WeShopCommentListView.getCommentInput(listener.commentList).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(listener.commentList)) == -1) {
                WeShopCommentListView.setReplyToId(listener.commentList, 0L);
                WeShopCommentListView.setReplyUserId(listener.commentList, 0L);
            }

            CommentSendResult r = ApiClient.sendComment(WeShopCommentListView.getActivity(listener.commentList), categoryId, WeShopCommentListView.getCommentInput(listener.commentList).getText().toString(), WeShopCommentListView.getReplyToId(listener.commentList), WeShopCommentListView.getReplyUserId(listener.commentList), parentId, "");

            if (r.status.success) {
                // Both outcomes are posted rather than run here, because this task runs off the UI
                // thread.
                WeShopCommentListView.getUiHandler(listener.commentList).post(new CommentSendSuccessTask(this, r));
            } else {
                WeShopCommentListView.getUiHandler(listener.commentList).post(new CommentSendFailTask(this, r));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ActionRunner.showError(WeShopCommentListView.getActivity(listener.commentList), e.getMessage(), null);
        }
    }

}
