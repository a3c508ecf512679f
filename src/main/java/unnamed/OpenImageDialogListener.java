package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.ImageViewDialogActivity;

/**
 * Click handler that opens the image dialog, passing the picture of the entry's post as SourceID.
 */
final class OpenImageDialogListener implements View.OnClickListener {
    private FullListGridAdapter adapter;
    private GridItem entry;

    OpenImageDialogListener(FullListGridAdapter adapter, GridItem entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.entry.detail.postInfo.imageUrl);
        this.adapter.activity.startActivity(intent);

    }
}
