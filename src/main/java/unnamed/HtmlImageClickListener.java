/*
 * Handles a tap on an image shown by HtmlImageLoadTask by running the task's first action item,
 * cancelling the pending overlay fade-out, and hiding the overlay at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.HtmlModeActivity;

/**
 * このクラスはイメージのクリックリスナです.
 * <br>
 * <br>
 * 
 */
final class HtmlImageClickListener implements View.OnClickListener {

    private HtmlImageLoadTask task;

    HtmlImageClickListener(final HtmlImageLoadTask hilt) {
        this.task = hilt;
    }

    @Override
    public final void onClick(final View view) {
        // If the task has no action items, the tap does nothing.
        if (task.items.size() > 0) {
            ActionRunner.execute(task.activity,
                    (ActionItem) task.items.get(0), null);
            // The fade-out callback is removed before the overlay is hidden, so it cannot fire
            // later on an overlay that is already gone.
            task.activity.handler.removeCallbacks(HtmlModeActivity
                    .getFadeOutTask(task.activity));
            HtmlModeActivity.getOverlayView(task.activity).setVisibility(View.GONE);
        }
    }
}
