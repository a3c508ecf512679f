/*
 * Its onResume passes the gallery view's current list data to the activity's updatePage, redrawing
 * the page from the last loaded result.
 */
package unnamed;

import cn.zhui.client2572937.view.CListGalleryView;

public final class GalleryLoadCallback implements ActionCallback {
    private CListGalleryView galleryView;

    public GalleryLoadCallback(CListGalleryView cgv) {
        this.galleryView = cgv;
    }

    @Override
    public final void onResume() {

        CListGalleryView.getActivity(this.galleryView).updatePage(CListGalleryView.getListData(this.galleryView));
    }
}
