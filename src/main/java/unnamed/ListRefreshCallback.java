/*
 * On resume, passes the list view's current list data to its activity so the page is refreshed
 * from it.
 */
package unnamed;

import cn.zhui.client2572937.view.CListView;

public final class ListRefreshCallback implements ActionCallback {
	private CListView listView;
	
	public ListRefreshCallback(CListView listView) {
		super();
		this.listView = listView;
	}
	
	@Override
	public final void onResume() {
		CListView.getActivity(this.listView).updatePage(CListView.getListData(this.listView));
	}
}
