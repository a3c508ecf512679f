/*
 * Shows a failed list load on the UI thread. The list view first displays the error status; then
 * the list's adapter is replaced by a one-row text adapter holding the failure message.
 */
package unnamed;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListFailureTask implements Runnable {
	private ListLoadTask loadTask;
	private ActionData actionData;
	private String message;

	ListFailureTask(ListLoadTask listLoadTask, ActionData actionData, String message) {
		super();
		this.loadTask = listLoadTask;
		this.actionData = actionData;
		this.message = message;
	}

	public final void run() {
		loadTask.listView.showError(CListView.getActivity(this.loadTask.listView), this.actionData);
		ArrayList texts = new ArrayList();
    HashMap<String, String> text = new HashMap<String, String>();
    // The "text" key matches the from-array passed to the adapter below, which binds it to the
    // button_image view.
    text.put("text", message);
    texts.add(text);
    SimpleTextAdapter adapter = new SimpleTextAdapter(CListView.getActivity(this.loadTask.listView), texts, R.layout.common_card_text, new String[]{"text"}, new int[] {R.id.button_image});
    CListView.getListView(this.loadTask.listView).setAdapter(adapter);
	}
}
