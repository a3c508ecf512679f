/*
 * Posted by CatalogSpinnerListener when the server reports a failed catalog load; it shows the
 * server's message as a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2572937.view.ActionView;

final class ToastMessageTask implements Runnable{
	private CatalogSpinnerListener owner;
	private String message;
	ToastMessageTask(CatalogSpinnerListener owner, String message)
	{
		this.owner=owner;
		this.message=message;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(owner.view),message,Toast.LENGTH_LONG).show();
	}
}
