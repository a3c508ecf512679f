/*
 * Opens the image dialog screen from the owner's activity for the quoted item's image, passing
 * only that image's source id under SourceID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.ImageViewDialogActivity;

final class QuotedImageClickListener
implements View.OnClickListener
{
    private WeiboDetailUpdater owner;
    private PageItem item;

    QuotedImageClickListener(WeiboDetailUpdater owner, PageItem item)
    {
        this.owner = owner;
        this.item = item;
    }

    public final void onClick(View v)
    {
        Intent imageIntent = new Intent(this.owner.activity, ImageViewDialogActivity.class);
        imageIntent.putExtra("SourceID", this.item.image.sourceId);
        this.owner.activity.startActivity(imageIntent);
    }
}
