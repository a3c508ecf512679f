/*
 * A touch listener that hides the image viewer's controls whenever the view is touched. It returns
 * false so the view still receives and handles the event normally.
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
public final class ImageViewerTouchListener implements View.OnTouchListener {

    private ImageViewerActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param ivact
     *            ImageViewerActivity
     */
    public ImageViewerTouchListener(final ImageViewerActivity ivact) {
        this.activity = ivact;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        this.activity.controller.hideControls();
        return false;
    }

}
