package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2572937.view.WeiboDetailPageView;

public final class WeiboActionChoiceListener implements DialogInterface.OnClickListener {
	private CharSequence[] items;
	private ActionData result;
	private Context context;
	private WeiboDetailPageView view;

	public WeiboActionChoiceListener(WeiboDetailPageView view,
			ActionData result, Context context, CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The first choices map to result.actions, and the one right after them reruns the load
		// unless retryDisabled is set. For example, with 3 actions, choice 3 is retry.
		if (which < result.actions.size())
			ActionRunner.execute(context,
					result.actions.get(which), null);
		else if (which == result.actions.size() && !result.retryDisabled)
			new Thread(WeiboDetailPageView.getLoadRunnable(view)).start();
	}

}
