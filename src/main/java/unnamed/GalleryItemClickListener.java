package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2572937.view.CListGalleryView;

/**
 * Restarts the gallery at page 1 and loads data for the tapped item. The item's extra overwrites
 * the action item's extra, so later loads carry it too.
 */
final class GalleryItemClickListener implements OnClickListener {

	private GalleryAdapter adapter;
	private ContentItem item;
	GalleryItemClickListener(GalleryAdapter adapter, ContentItem item)
	{
		this.adapter=adapter;
		this.item=item;
	}
	@Override
	public final void onClick(View view) {
		CListGalleryView.setPage(adapter.gallery,1);
		CListGalleryView.getActionItem(adapter.gallery).actionParam = item.extra;
		CListGalleryView.setClearOnLoad(adapter.gallery,true);
		// A new loading dialog is created on every tap, before the load thread starts.
		CListGalleryView.setLoadingDialog(adapter.gallery,LoadingDialog
				.create(view.getContext()));
		CListGalleryView.getLoadingDialog(adapter.gallery).show();
		new Thread(CListGalleryView.getLoadRunnable(adapter.gallery)).start();
	}

}
