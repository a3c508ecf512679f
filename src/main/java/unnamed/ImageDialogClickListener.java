/*
 * Opens ImageViewerActivity for the dialog's current source id, passed as the "SourceID" extra. It
 * then finishes the dialog activity so the dialog does not stay in the back stack beneath the
 * viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.ImageViewDialogActivity;
import cn.zhui.client2572937.ImageViewerActivity;

/**
 * クリックリスナ.
 * 
 */
public final class ImageDialogClickListener implements View.OnClickListener {

    private ImageViewDialogActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param ivda
     *            ImageViewDialogActivity
     */
    public ImageDialogClickListener(final ImageViewDialogActivity ivda) {
        this.activity = ivda;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
