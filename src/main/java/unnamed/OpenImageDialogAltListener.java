package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.ImageViewDialogActivity;

/**
 * Opens the same image dialog as the other listener, but SourceID is the picture of the entry's
 * item.
 */
final class OpenImageDialogAltListener implements View.OnClickListener {
    private FullListGridAdapter adapter;
    private GridItem entry;

    OpenImageDialogAltListener(FullListGridAdapter adapter, GridItem entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(this.adapter.activity, ImageViewDialogActivity.class);

        i.putExtra("SourceID", this.entry.detail.itemInfo.imageUrl);

        this.adapter.activity.startActivity(i);
    }
}
