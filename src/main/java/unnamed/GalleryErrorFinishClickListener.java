/*
 * Cancel button of the gallery error dialog: it finishes the gallery's activity, reached through
 * the dialog task and its fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.CListGalleryView;

final class GalleryErrorFinishClickListener implements DialogInterface.OnClickListener {

	private GalleryErrorDialogTask owner;
	GalleryErrorFinishClickListener(GalleryErrorDialogTask owner)
	{
		this.owner=owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getActivity(owner.owner.galleryView).finish();
	}

}
