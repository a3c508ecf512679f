package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.ImageViewerActivity;

/**
 * Opens the full image viewer instead of the dialog. SourceID is taken directly from the entry's
 * picture.
 */
final class OpenImageViewerListener implements View.OnClickListener {
    private FullListGridAdapter adapter;
    private GridItem entry;

    OpenImageViewerListener(FullListGridAdapter adapter, GridItem entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(this.adapter.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", this.entry.imageUrl);
        this.adapter.activity.startActivity(intent);

    }
}
