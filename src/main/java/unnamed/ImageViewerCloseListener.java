/*
 * A click listener that closes the image viewer by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.ImageViewerActivity;

/**
 * ImageViewer用のリスナ. <br>
 * <br>
 * 
 */
public final class ImageViewerCloseListener implements View.OnClickListener {

    private ImageViewerActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param ivact
     *            ImageViewerActivity
     */
    public ImageViewerCloseListener(final ImageViewerActivity ivact) {
        this.activity = ivact;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();

    }

}
