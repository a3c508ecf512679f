/*
 * Installs refreshed list data on the UI thread. Both accumulated item lists are cleared and the
 * new result stored before the view's update step is posted.
 */
package unnamed;

import cn.zhui.client2572937.view.CListView;

final class ReloadUiTask implements Runnable {
	private ReloadTask parent;
	private ListData result;
	
	ReloadUiTask(ReloadTask reloadTask, ListData result) {
		super();
		this.parent = reloadTask;
		this.result = result;
	}
	
	public final void run() {
      CListView.getGridItems(parent.parent.listView).clear();
      CListView.getContentItems(parent.parent.listView).clear();
      CListView.setListData(parent.parent.listView, this.result);
      CListView.postUpdate(parent.parent.listView);
	}
}
