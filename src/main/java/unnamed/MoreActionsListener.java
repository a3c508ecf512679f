/*
 * One object serves as both the button listener and the dialog's item listener. Labels are built
 * in the same order as item.actions, so the chosen index maps straight to its action. After the
 * action runs, a removing action drops the row from the view's content list and sets a fresh
 * FullListAdapter over that list.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client2572937.view.CListFullView;

/** The ">>" button of a full-list row: a menu of the row's actions; a removing one takes the row away. */
final class MoreActionsListener implements View.OnClickListener, DialogInterface.OnClickListener {

	private FullListAdapter adapter;
	private ContentItem item;

	MoreActionsListener(FullListAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		CharSequence[] labels = new CharSequence[item.actions.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = item.actions.get(i).label;
		}
		new AlertDialog.Builder(adapter.activity).setItems(labels, this).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		ActionItem action = item.actions.get(which);
		ActionRunner.execute(adapter.activity, action, null);
		// Action 402 removes a row of any type. For a type 4 row, any action with flag 1 removes
		// it too.
		if (action.actionId == 402 || (item.type == 4 && action.flag == 1)) {
			CListFullView.getContentItems(adapter.listView).remove(item);
			// A new adapter is set so the list redraws without the removed row.
			CListFullView.getListView(adapter.listView).setAdapter(new FullListAdapter(adapter.listView, adapter.activity, CListFullView.getListType(adapter.listView), CListFullView.getContentItems(adapter.listView)));
		}
	}
}
