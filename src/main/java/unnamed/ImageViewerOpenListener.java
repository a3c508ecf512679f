/*
 * When a dialog button is clicked, starts ImageViewerActivity with the stored source id as the
 * "SourceID" extra. Neither the dialog nor the pressed button is looked at, so any button wired to
 * this listener opens the viewer.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2572937.ImageViewerActivity;

final class ImageViewerOpenListener implements DialogInterface.OnClickListener
{
    private Activity activity;
    private String sourceId;
    
    ImageViewerOpenListener(Activity activity, String sourceId)
    {
        this.activity = activity;
        this.sourceId = sourceId;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent	intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", sourceId);
        activity.startActivity(intent);
    }
}
