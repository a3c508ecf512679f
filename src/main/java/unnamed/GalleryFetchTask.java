package unnamed;

import cn.zhui.client2572937.view.CListGalleryView;

/**
 * Fetches one gallery page in the background. It sets the loading flag at the start and posts results
 * through the view's handler.
 */
public final class GalleryFetchTask implements Runnable {
    final CListGalleryView galleryView;

    public GalleryFetchTask(CListGalleryView cgv) {
        this.galleryView = cgv;
    }

    @Override
    public final void run() {

        CListGalleryView.setLoading(this.galleryView, true);

        try {
            CListGalleryView.setListData(this.galleryView, ApiClient.loadList(CListGalleryView.getActivity(this.galleryView), CListGalleryView.getActionItem(this.galleryView), "", CListGalleryView.getPage(this.galleryView), 0, CListGalleryView.isForceReload(this.galleryView)));
            CListGalleryView.setFirstLoad(this.galleryView, false);
            CListGalleryView.getLoadingDialog(this.galleryView).dismiss();
            // A failed API status is posted with its message for display. On success, showList is called
            // instead.
            if (!CListGalleryView.getListData(this.galleryView).status.success) {
                final ActionData status = CListGalleryView.getListData(this.galleryView).status;
                final String message = CListGalleryView.getListData(this.galleryView).status.message;
                this.galleryView.handler.post(new GalleryPostTask(this, status, message));

            } else {

                CListGalleryView.showList(this.galleryView);
            }

        } catch (Exception ex) {

            // On any error the dialog is closed and the loading flag cleared before the error is posted.
            CListGalleryView.getLoadingDialog(this.galleryView).dismiss();
            CListGalleryView.setLoading(this.galleryView, false);

            this.galleryView.handler.post(new GalleryErrorDialogTask(this, ex));

        }
    }
}
