package unnamed;

import cn.zhui.client2572937.view.ActionView;

public final class ActionLoadTask implements Runnable{

	final ActionView view;

	public ActionLoadTask(ActionView view) {
		this.view=view;
	}

	/**
	 * The progress dialog is dismissed on both the success path and the failure path.
	 */
	public final void run() {
		try {
			ActionView.setResultData(view, ApiClient.requestAction( ActionView.getActivity(view), ActionView.getActionItem(view).zid, ActionView.getActionItem(view).actionId, ActionView.getActionItem(view).sourceId, ActionView.getActionItem(view).actionParam, ActionView.getActionItem(view), false));

			ActionView.getProgressDialog(view).dismiss();

			// A failed response goes through the handler to showFailure. A successful one is shown
			// directly, and the view is then marked ready.
			if (!ActionView.getResultData(view).data.success) {
				ActionData result = ActionView.getResultData(view).data;
				view.handler.post(new ActionResultTask(this, result));
			} else {

				ActionView.showResult(view);
				ActionView.setReady(view, true);
			}
		}
		catch (Exception e) {
			ActionView.getProgressDialog(view).dismiss();

			view.handler.post(new ActionErrorDialogTask(this, e));

		}
	}


}
