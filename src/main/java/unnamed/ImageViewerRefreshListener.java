/*
 * A click listener that asks the image viewer's controller to refresh; all refresh logic lives in
 * that controller.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.ImageViewerActivity;

/**
 * ImageViewer用リフレッシュリスナ. <br>
 * <br>
 * 
 */
public final class ImageViewerRefreshListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param ivact
     *            ImageViewerActivity
     */
    public ImageViewerRefreshListener(final ImageViewerActivity ivact) {
        this.activity = ivact;
    }

    @Override
    public final void onClick(final View view) {
        activity.controller.refresh();
    }

}
