/*
 * Loads one page of a list view in the background. It marks the view as loading, fetches up to 50
 * entries for the current action and page, and stores the result on the view. It then posts either
 * a failure task carrying the status message or the view's update step. An exception clears the
 * loading flag and posts an error alert instead.
 */
package unnamed;

import cn.zhui.client2572937.view.CListView;

public final class ListLoadTask implements Runnable {
	final CListView listView;

	public ListLoadTask(CListView listView) {
		super();
		this.listView = listView;
	}

	public final void run() {
		CListView.setLoading(this.listView, true);
    try {
    	// Cleared before the fetch, so a fetch that throws still counts as the first load having
    	// happened.
    	CListView.setFirstLoad(this.listView, false);
      CListView.setListData(this.listView, ApiClient.loadList(CListView.getActivity(this.listView), CListView.getCurrentAction(this.listView), "", CListView.getPage(this.listView), 50, CListView.isForceReload(this.listView)));
      if (!CListView.getListData(this.listView).status.success) {
      	ActionData actionData = CListView.getListData(this.listView).status;
        final String message = CListView.getListData(this.listView).status.message;
        CListView.getHandler(this.listView).post(new ListFailureTask(this, actionData, message));
      }
      else
        CListView.postUpdate(this.listView);
    }
    catch (Exception e) {
    	CListView.setLoading(this.listView, false);
      CListView.getHandler(this.listView).post(new LoadErrorTask(this, e));
    }
	}
}
