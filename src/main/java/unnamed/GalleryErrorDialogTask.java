/*
 * Posted after a failed gallery fetch. It shows the exception message in a dialog whose OK button
 * retries the load and whose Cancel button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListGalleryView;

final class GalleryErrorDialogTask implements Runnable{

	final GalleryFetchTask owner;
	private Exception exception;

	GalleryErrorDialogTask(GalleryFetchTask owner, Exception exception)
	{
		this.owner=owner;
		this.exception=exception;
	}

	public final void run()
	{
		// Any exception while building or showing the dialog is caught, and nothing further
		// happens.
		try{
			new AlertDialog.Builder(CListGalleryView.getActivity(owner.galleryView)).setIcon(
				R.drawable.icon).setTitle(
				R.string.empty).setMessage(
				exception.getMessage()).setPositiveButton(
				R.string.ok, new GalleryErrorRetryClickListener(this))
				.setNegativeButton(R.string.cancel,
						new GalleryErrorFinishClickListener(this)).show();
			}catch(Exception e){
			}
	}
}
