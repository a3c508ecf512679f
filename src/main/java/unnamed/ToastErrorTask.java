/*
 * Posted to the UI thread by CatalogSpinnerListener when a catalog load throws; it shows the
 * exception message as a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2572937.view.ActionView;

final class ToastErrorTask implements Runnable {

	private CatalogSpinnerListener owner;
	private Exception exception;
	ToastErrorTask(CatalogSpinnerListener owner, Exception exception)
	{
		this.owner=owner;
		this.exception=exception;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(owner.view),exception.getMessage(),Toast.LENGTH_LONG).show();
	}

}
