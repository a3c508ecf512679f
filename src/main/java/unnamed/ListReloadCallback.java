/*
 * Module page task that, when executed, reloads the list view with its own activity.
 */
package unnamed;

import cn.zhui.client2572937.view.CListView;

public final class ListReloadCallback implements ModulePageTask {
	private CListView listView;
	
	public ListReloadCallback(CListView listView) {
		super();
		this.listView = listView;
	}
	
	@Override
	public final void execute() {
		CListView.reload(this.listView, CListView.getActivity(this.listView));
	}
}
