/*
 * Posted to the UI handler after a comment is sent: it hides the soft keyboard, empties and
 * unfocuses the input box, puts the new comment at the top of the list and refreshes the adapter.
 */
package unnamed;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopCommentListView;

final class CommentSendSuccessTask implements Runnable {

    private CommentSendTask task;
    private CommentSendResult result;

    CommentSendSuccessTask(CommentSendTask task, CommentSendResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getInputMethodManager(task.listener.commentList).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(task.listener.commentList).getWindowToken(), 0);

        WeShopCommentListView.getCommentInput(task.listener.commentList).setText("");
        WeShopCommentListView.getCommentInput(task.listener.commentList).setBackgroundResource(R.drawable.box_input);
        WeShopCommentListView.getCommentInput(task.listener.commentList).clearFocus();

        // Index 0 puts the newest comment first, and the adapter is notified afterwards so the
        // list redraws with it.
        WeShopCommentListView.getComments(task.listener.commentList).add(0, result.comment);

        WeShopCommentListView.getCommentAdapter(task.listener.commentList).notifyDataSetChanged();
    }
}
