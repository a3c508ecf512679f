package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.ActionView;

public final class ActionItemDialogClickListener implements
		DialogInterface.OnClickListener {

	private ActionView view;
	private ActionData result;
	private CharSequence[] options;

	public ActionItemDialogClickListener(ActionView view, ActionData result, CharSequence[] options)
	{
		this.view = view;
		this.result = result;
		this.options = options;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Options are one per action, then "load more", which applies only while retryDisabled is
		// false. The last option finishes the activity.
		if (which < result.actions.size()) {
			ActionRunner.execute( ActionView.getActivity(view), result.actions.get(which), null);
		} else if (which == result.actions.size() && result.retryDisabled == false) {
			// 读更多
			// 判断是否可以加载更多
			ActionView.getProgressDialog(view).show();
			new Thread(ActionView.getLoadRunnable(view)).start();
		} else if (which == (options.length - 1)) {
			ActionView.getActivity(view).finish();
		}

	}

}
