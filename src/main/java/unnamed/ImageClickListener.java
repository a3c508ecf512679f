/*
 * Opens ImageViewDialogActivity for a page item's image, passing its URL as "SourceID".
 * WeiboDetailUpdater attaches it to the main picture, so a tap opens that image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.ImageViewDialogActivity;

final class ImageClickListener implements
        View.OnClickListener {
    private WeiboDetailUpdater owner;
    private PageItem info;

    ImageClickListener(WeiboDetailUpdater owner, PageItem info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", info.image.url);
        owner.activity.startActivity(intent);
    }
}
