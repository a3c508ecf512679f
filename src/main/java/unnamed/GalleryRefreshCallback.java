package unnamed;

import cn.zhui.client2572937.view.CListGalleryView;

public final class GalleryRefreshCallback implements ModulePageTask {
    private CListGalleryView galleryView;

    public GalleryRefreshCallback(CListGalleryView cgv) {
        this.galleryView = cgv;
    }

    /**
     * Refresh requests are handed entirely to the gallery view's reload method.
     */
    @Override
    public final void execute() {
        CListGalleryView.reload(this.galleryView);
    }
}
