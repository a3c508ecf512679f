/*
 * Reloads an image-and-text grid view for the clicked content item. It resets to page one, puts
 * the item's id in the request's action parameter, marks the load to clear existing items, shows
 * the progress dialog and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListGridImgTxtView;

final class ImgTxtItemClickListener implements android.view.View.OnClickListener {
	private GridImageAdapter adapter;
	private ContentItem contentItem;

	ImgTxtItemClickListener(GridImageAdapter adapter, ContentItem contentItem) {
		super();
		this.adapter = adapter;
		this.contentItem = contentItem;
	}

	public final void onClick(View view) {
		CListGridImgTxtView.setPage(this.adapter.gridView, 1);
		CListGridImgTxtView.getRequest(this.adapter.gridView).actionParam = this.contentItem.id;
    CListGridImgTxtView.setClearOnLoad(this.adapter.gridView, true);
    CListGridImgTxtView.getProgressDialog(this.adapter.gridView).show();
    new Thread(CListGridImgTxtView.getLoadTask(this.adapter.gridView)).start();
	}
}
