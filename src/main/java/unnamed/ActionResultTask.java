/*
 * Posted to the UI thread by ActionLoadTask when the server reports failure; it shows the failure
 * result and then marks the view ready.
 */
package unnamed;

import cn.zhui.client2572937.view.ActionView;

final class ActionResultTask implements Runnable {

	private ActionLoadTask owner;
	private ActionData result;

	ActionResultTask(ActionLoadTask owner,ActionData result)
	{
		this.owner=owner;
		this.result=result;
	}

	@Override
	public final void run() {
		owner.view.showFailure(result);
		ActionView.setReady(owner.view, true);
	}

}
