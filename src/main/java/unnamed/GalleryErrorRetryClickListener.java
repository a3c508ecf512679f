/*
 * OK button of the gallery error dialog: it shows the gallery's loading dialog again and reruns
 * the gallery's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.CListGalleryView;

final class GalleryErrorRetryClickListener implements
		android.content.DialogInterface.OnClickListener {

	private GalleryErrorDialogTask owner;

	GalleryErrorRetryClickListener(GalleryErrorDialogTask owner)
	{
		this.owner=owner;

	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getLoadingDialog(owner.owner.galleryView).show();
		new Thread(CListGalleryView.getLoadRunnable(owner.owner.galleryView)).start();
	}

}
