/*
 * Posted by GridLoader when a list reply reports failure; on the UI thread it hands the status and
 * the view's activity to the grid view's showFailure.
 */
package unnamed;

import cn.zhui.client2572937.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridFailureTask implements Runnable {

	private GridLoader owner;
	private ActionData status;
	/**
	 * The status message that GridLoader passes in alongside the status itself.
	 */
	private String text;

	GridFailureTask(GridLoader owner, ActionData status, String text) {
		this.owner = owner;
		this.status = status;
		this.text = text;
	}

	public final void run() {
		owner.gridView.showFailure(CListGridView.getActivity(owner.gridView), status);
		ArrayList<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> hm = new HashMap<String, Object>();
		hm.put("text", text);
		lists.add(hm);
	}
}
