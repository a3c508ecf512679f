/*
 * A touch listener for the image viewer that hides the on-screen controls on every touch. It also
 * gives the touched view focus when the finger goes down or comes up, unless the view already has
 * it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.ImageViewerActivity;

/**
 * ImageViewer用のリスナ. <br>
 * <br>
 * 
 */
public final class ImageViewerFocusTouchListener implements View.OnTouchListener {

    private ImageViewerActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param ivact
     *            ImageViewerActivity
     */
    public ImageViewerFocusTouchListener(final ImageViewerActivity ivact) {
        this.activity = ivact;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // Controls are hidden for every action, including moves and cancels, not only for press or
        // release.
        activity.controller.hideControls();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if (!view.hasFocus()) {
                view.requestFocus();
            }
            break;
        default:
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own scrolling and click
        // handling still run.
        return false;
    }

}
