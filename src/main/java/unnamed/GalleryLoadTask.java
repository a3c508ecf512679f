/*
 * Merges the gallery view's last loaded list data into its banner and gallery lists and adapters.
 * With clearOnLoad set, both lists are emptied first; otherwise a trailing placeholder is taken
 * off each list. The header is then initialised or updated. Grid items are appended to the banners
 * and shown with a BannerAdapter; failing that, content items are appended to the gallery items
 * and shown with a GalleryAdapter. Page 1 installs a new adapter, while later pages swap the items
 * into the installed one and notify it. Finally the activity's page is updated and the loading
 * flag cleared.
 */
package unnamed;

import cn.zhui.client2572937.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryLoadTask implements Runnable {
    private CListGalleryView galleryView;

    public GalleryLoadTask(CListGalleryView cgv) {
        this.galleryView = cgv;
    }

    @Override
    public final void run() {

        // When clearOnLoad is set the page replaces the existing data. Otherwise it is appended.
        if (CListGalleryView.isClearOnLoad(this.galleryView)) {

            // Both lists are cleared whichever kind of items the new page holds.
            CListGalleryView.getBanners(this.galleryView).clear();
            CListGalleryView.getGalleryItems(this.galleryView).clear();

        } else {
            // A trailing placeholder from the previous page is removed before appending so it
            // never sits mid-list. When there is one page the adapter is refreshed at once.
            if (CListGalleryView.getBanners(this.galleryView).size() > 0 && CListGalleryView.getBanners(this.galleryView).get(CListGalleryView.getBanners(this.galleryView).size() - 1) instanceof TrailingGridItem) {
                CListGalleryView.getBanners(this.galleryView).remove(CListGalleryView.getBanners(this.galleryView).size() - 1);
                // With a single page the adapter is pointed at the shortened list and notified at
                // once, so the placeholder leaves the screen.
                if (CListGalleryView.getPageCount(this.galleryView) == 1) {
                    ((BannerAdapter) CListGalleryView.getGallery(this.galleryView).getAdapter()).items = CListGalleryView.getBanners(this.galleryView);
                    ((BannerAdapter) CListGalleryView.getGallery(this.galleryView).getAdapter()).notifyDataSetChanged();
                }

            }
            if (CListGalleryView.getGalleryItems(this.galleryView).size() > 0 && CListGalleryView.getGalleryItems(this.galleryView).get(CListGalleryView.getGalleryItems(this.galleryView).size() - 1) instanceof TrailingContentItem) {
                CListGalleryView.getGalleryItems(this.galleryView).remove(CListGalleryView.getGalleryItems(this.galleryView).size() - 1);
                if (CListGalleryView.getPageCount(this.galleryView) == 1) {
                    ((GalleryAdapter) CListGalleryView.getGallery(this.galleryView).getAdapter()).items = CListGalleryView.getGalleryItems(this.galleryView);
                    ((GalleryAdapter) CListGalleryView.getGallery(this.galleryView).getAdapter()).notifyDataSetChanged();
                }

            }
        }

        // Which of the two calls receives the header depends on whether both lists are still empty.
        if (CListGalleryView.getBanners(this.galleryView).size() <= 0 && CListGalleryView.getGalleryItems(this.galleryView).size() <= 0) {
            // After a clear, or on the very first load, both lists are empty and initHeader runs;
            // appending to a non-empty list only updates the header.
            this.galleryView.initHeader(CListGalleryView.getListData(this.galleryView).header);
        } else {
            CListGalleryView.updateHeader(this.galleryView, CListGalleryView.getListData(this.galleryView).header);
        }

        // Grid items take precedence: a page holding both grid and content items merges only its
        // grid items.
        if (CListGalleryView.getListData(this.galleryView).gridItems.size() > 0) {
            Iterator itemIterator = CListGalleryView.getListData(this.galleryView).gridItems.iterator();


            while (itemIterator.hasNext()) {
                GridItem item = (GridItem) itemIterator.next();
                CListGalleryView.getBanners(this.galleryView).add(item);
            }



            // From page 2 on, the installed adapter is reused by cast; any exception here is
            // caught, so the run still reaches updatePage and clears the flag.
            if (CListGalleryView.getPage(this.galleryView) > 1) {

                try {
                    ((BannerAdapter) CListGalleryView.getGallery(this.galleryView).getAdapter()).items = CListGalleryView.getBanners(this.galleryView);
                    ((BannerAdapter) CListGalleryView.getGallery(this.galleryView).getAdapter()).notifyDataSetChanged();

                } catch (Exception ex) {
                }

            } else {

                // On page 1 a new BannerAdapter is built from the gallery view and its activity
                // and set on the gallery.
                BannerAdapter adapter = new BannerAdapter(this.galleryView, CListGalleryView.getActivity(this.galleryView));
                CListGalleryView.getGallery(this.galleryView).setAdapter(adapter);
            }

        } else if (CListGalleryView.getListData(this.galleryView).contentItems.size() > 0) {

            Iterator contentIterator = CListGalleryView.getListData(this.galleryView).contentItems.iterator();

            while (contentIterator.hasNext()) {
                ContentItem item = (ContentItem) contentIterator.next();
                CListGalleryView.getGalleryItems(this.galleryView).add(item);
            }


            // Same paging rule as for banners: from page 2 on the installed GalleryAdapter's items
            // are replaced, and on page 1 a new one is installed.
            if (CListGalleryView.getPage(this.galleryView) > 1) {
                try {
                    ((GalleryAdapter) CListGalleryView.getGallery(this.galleryView).getAdapter()).items = CListGalleryView.getGalleryItems(this.galleryView);
                    ((GalleryAdapter) CListGalleryView.getGallery(this.galleryView).getAdapter()).notifyDataSetChanged();
                } catch (Exception ex) {
                }

            } else {

                GalleryAdapter adapter = new GalleryAdapter(this.galleryView, CListGalleryView.getActivity(this.galleryView));
                CListGalleryView.getGallery(this.galleryView).setAdapter(adapter);
            }
        }

        // Always runs, even when the page has no items. It clears the loading flag last, after the
        // adapter is in place.
        CListGalleryView.getActivity(this.galleryView).updatePage(CListGalleryView.getListData(this.galleryView));
        CListGalleryView.setLoading(this.galleryView, false);
    }


}
