/*
 * Click handler for a gallery bottom list row. It makes the row's action item the gallery's
 * selected item and then refreshes the gallery's list.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2572937.view.CListGalleryView;

final class GalleryListItemClickListener implements OnClickListener {
	private GalleryListAdapter adapter;
	private ActionItem item;
	GalleryListItemClickListener(GalleryListAdapter adapter, ActionItem item)
	{
		this.adapter=adapter;
		this.item=item;
	}
	@Override
	public final void onClick(View view) {

		CListGalleryView.setSelectedItem(adapter.gallery, item);

		CListGalleryView.refreshList(adapter.gallery);
	}
}
