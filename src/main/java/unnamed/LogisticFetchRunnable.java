/*
 * Runs on a worker thread started by LogisticRefreshListener. It fetches the logistic data for the
 * chosen entry's actionParam, closes the progress dialog, and hands the result to the UI handler
 * as a LogisticParseRunnable. On any exception it also closes the dialog and shows the exception's
 * message as an error.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable{
	final LogisticRefreshListener parent;
	LogisticFetchRunnable(
			LogisticRefreshListener parent) {
		this.parent = parent;
	}
	@Override
	public final void run()
	{
	  try
	  {
	    LogisticResult result = ApiClient.getLogistic(WeShopLogisticView.getHostActivity(parent.logisticView), parent.entry.actionParam);
	    WeShopLogisticView.getProgressDialog(parent.logisticView).dismiss();
	    WeShopLogisticView.getUiHandler(parent.logisticView).post(new LogisticParseRunnable(this, result));
	  }
	  catch (Exception e)
	  {
	    WeShopLogisticView.getProgressDialog(parent.logisticView).dismiss();
	    e.printStackTrace();
	    ActionRunner.showError(WeShopLogisticView.getHostActivity(parent.logisticView), e.getMessage(), null);
	  }
	}
}
