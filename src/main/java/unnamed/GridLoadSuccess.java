package unnamed;

import cn.zhui.client2572937.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the UI thread after a failed-status response and passes that status to the view's
 * failure display.
 */
final class GridLoadSuccess implements Runnable {

	private GridLoader owner;
	private ActionData item;
	private String text;

	GridLoadSuccess(GridLoader owner, ActionData item, String text) {
		this.owner = owner;
		this.item = item;
		this.text = text;
	}

	public final void run() {
		owner.gridView.showFailure(CListGridView.getActivity(owner.gridView), item);
		ArrayList<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> hm = new HashMap<String, Object>();
		hm.put("text", text);
		lists.add(hm);
	}
}
