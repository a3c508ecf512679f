/*
 * A click listener for ImageListAdapter's camera row. Each click creates and runs a new
 * ImageDownloadTask for the viewer's current source id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.ImageViewerActivity;

/**
 * 画像タスクを実行するクリックリスナ. <br>
 * <br>
 * 
 */
final class ImageViewerLaunchClickListener implements View.OnClickListener {

    private ImageListAdapter adapter;

    ImageViewerLaunchClickListener(final ImageListAdapter instance) {
        this.adapter = instance;
    }

    @Override
    public final void onClick(final View view) {
        new ImageDownloadTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity))
                .execute();
    }
}
