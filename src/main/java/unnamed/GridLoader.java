/*
 * Fetches one page of the grid's list on a worker thread, stores the reply on the grid view and
 * clears the first-load flag. A successful reply is shown through showList. A failure status is
 * posted with its message to GridFailureTask. A thrown exception dismisses the loading dialog,
 * clears the loading flag and posts GridLoadError.
 */
package unnamed;

import cn.zhui.client2572937.view.CListGridView;

public final class GridLoader implements Runnable {

	final CListGridView gridView;

	public GridLoader(CListGridView view) {
		gridView = view;
	}

	public final void run() {
		// No isLoading check comes first, so every run issues a request even if another is in
		// flight.
		CListGridView.setLoading(gridView, true);
		try {
			CListGridView.setListData(gridView, ApiClient.loadList(CListGridView.getActivity(gridView),
					CListGridView.getActionItem(gridView), "",
					CListGridView.getPage(gridView), 0, CListGridView.isForceReload(gridView)));
			// Cleared once any reply arrives, even a failed one; it stays set if loadList throws.
			CListGridView.setFirstLoad(gridView, false);
			// A response that arrives but reports failure goes to GridFailureTask with its status.
			if (!CListGridView.getListData(gridView).status.success) {
				CListGridView.getHandler(gridView).post(new GridFailureTask(this,
						CListGridView.getListData(gridView).status,
						CListGridView.getListData(gridView).status.message));
			} else {
				CListGridView.showList(gridView);
			}
		} catch (Exception e) {
			CListGridView.getLoadingDialog(gridView).dismiss();
			CListGridView.setLoading(gridView, false);
			CListGridView.getHandler(gridView).post(new GridLoadError(this, e));
		}
	}

}
