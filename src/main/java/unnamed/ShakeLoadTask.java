/*
 * Fetches the shake view's list on a worker thread, passing the view's image size. On success it
 * makes the first grid item the current item and posts the view's UI updater to its handler. A
 * failure status and a thrown exception both end in the view's onLoadFailed.
 */
package unnamed;

import cn.zhui.client2572937.view.CShakeView;

public final class ShakeLoadTask implements Runnable {

	private CShakeView view;

	public ShakeLoadTask(CShakeView view) {
		this.view = view;
	}

	public final void run() {
		try {
			CShakeView.setLoading(view, true);
			CShakeView.setListData(view, ApiClient.loadList(CShakeView.getActivity(view), CShakeView
					.getActionItem(view), "", 0, CShakeView.getImageSize(view), false));
			if (CShakeView.getListData(view).status.success) {
				// A successful reply with no grid items throws at get(0), so it is handled by the
				// catch as a load failure.
				CShakeView
						.setCurrentItem(
								view,
								CShakeView.getListData(view).gridItems
										.get(0));
				CShakeView.getHandler(view).post(CShakeView.getUiUpdater(view));
			} else {
				view.onLoadFailed();
			}
		} catch (Exception e) {
			e.printStackTrace();
			view.onLoadFailed();
		}
	}
}
