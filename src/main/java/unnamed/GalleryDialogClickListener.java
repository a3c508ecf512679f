/*
 * Choice dialog handler for the gallery. An index below the action count runs that action, and the
 * index just after the actions reloads the gallery on a new thread unless retryDisabled is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2572937.view.CListGalleryView;

public final class GalleryDialogClickListener implements
		DialogInterface.OnClickListener {

	private CListGalleryView view;
	private ActionData result;
	private Context context;
	private CharSequence[] options;


	public GalleryDialogClickListener(CListGalleryView view, ActionData result, Context context, CharSequence[] options)
	{
		this.view = view;
		this.result = result;
		this.context = context;
		this.options = options;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < result.actions.size()) {
			ActionRunner.execute(context, result.actions.get(which), null);
		} else if (which == result.actions.size()) {
			// 读更多
			// 判断是否可以加载更多
			if (result.retryDisabled == false) {
				// Unlike the error retry path, no loading dialog is shown here.
				new Thread(CListGalleryView.getLoadRunnable(view)).start();
			}
		} else if (which == (options.length - 1)) {

		}

	}

}
