/*
 * Handles taps on the gallery's banner list. A tap runs an action through ActionRunner on the
 * gallery's activity only when the position holds a GridItem with at least one action. Positions
 * past the end of the banner list, and items whose actions are null or empty, do nothing.
 */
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

        // These checks guard the get and actions.get(0) below; with 3 banners, position 3 fails
        // the size test and the tap is ignored.
        if (CListGalleryView.getBanners(this.galleryView).size() > 0 && CListGalleryView.getBanners(this.galleryView).size() > position && ((GridItem) CListGalleryView.getBanners(this.galleryView).get(position)).actions != null && ((GridItem) CListGalleryView.getBanners(this.galleryView).get(position)).actions.size() > 0) {

            GridItem item = (GridItem) CListGalleryView.getBanners(this.galleryView).get(position);
            // Defaults to the first action. The first action whose selected flag is set is used instead.
            ActionItem action = item.actions.get(0);

            for (int i = 0; i < item.actions.size(); i++) {
                if (item.actions.get(i).selected) {
                    action = item.actions.get(i);
                    break;
                }
            }

            if (action != null) {
                ActionRunner.execute(CListGalleryView.getActivity(this.galleryView), action, null);
            }
        }
    }
}
