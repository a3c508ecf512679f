package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2572937.view.CListGalleryView;

public final class GalleryItemClickListener2 implements AdapterView.OnItemClickListener {
    private CListGalleryView galleryView;

    public GalleryItemClickListener2(CListGalleryView cgv) {
        this.galleryView = cgv;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        // Checks for an empty list, an out-of-range position, and an item with null or no actions
        // before anything is read.
        if (CListGalleryView.a(this.galleryView).size() > 0 && CListGalleryView.a(this.galleryView).size() > position && ((GridItem) CListGalleryView.a(this.galleryView).get(position)).i != null && ((GridItem) CListGalleryView.a(this.galleryView).get(position)).i.size() > 0) {

            GridItem item = (GridItem) CListGalleryView.a(this.galleryView).get(position);
            // Defaults to the first action. The first action whose k flag is set is used instead.
            ActionItem action = (ActionItem) item.i.get(0);

            for (int i = 0; i < item.i.size(); i++) {
                if (((ActionItem) item.i.get(i)).k) {
                    action = (ActionItem) item.i.get(i);
                    break;
                }
            }

            if (action != null) {
                ActionRunner.a(CListGalleryView.b(this.galleryView), action, null);
            }
        }
    }
}
