/*
 * Reacts to selection changes in the gallery. The activity's root layout accepts touches only
 * while the first position is selected. When the selection reaches the last item of the pages
 * loaded so far, more pages remain and no load is running, the next page is requested in append
 * mode on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2572937.view.CListGalleryView;

public final class GallerySelectListener2 implements AdapterView.OnItemSelectedListener {
    private CListGalleryView galleryView;
    private ListData state;

    public GallerySelectListener2(CListGalleryView cgv, ListData listData) {
        this.galleryView = cgv;
        this.state = listData;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Any position other than 0 makes the root layout untouchable.
        if (position == 0) {
            CListGalleryView.getActivity(this.galleryView).rootLayout.setTouchable(true);
        } else {
            CListGalleryView.getActivity(this.galleryView).rootLayout.setTouchable(false);
        }
        // Fires when position equals the page size times the page minus 1, e.g. 10 × 2 − 1 = 19,
        // while pages are left and no load runs.
        if (this.state.gridItems.size() * CListGalleryView.getPage(this.galleryView) - 1 == position && CListGalleryView.getPage(this.galleryView) < CListGalleryView.getPageCount(this.galleryView) && !CListGalleryView.isLoading(this.galleryView)) {
            // Clearing clearOnLoad makes the coming load append to the current items instead of
            // replacing them.
            CListGalleryView.setClearOnLoad(this.galleryView, false);

            // The page is advanced before the thread starts, so the load runnable sees the new
            // page number.
            CListGalleryView.nextPage(this.galleryView);
            new Thread(CListGalleryView.getLoadRunnable(this.galleryView)).start();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
