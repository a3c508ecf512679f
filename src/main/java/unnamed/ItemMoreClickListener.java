/*
 * Shows a dialog listing a content row's action labels and runs the chosen action. Action id 402,
 * or a type-4 item whose chosen action has flag 1, also removes the item from the list view's
 * content items. A fresh ArticleListAdapter is then set so the row disappears.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client2572937.view.CListView;

/** The ">>" button of an article row: a menu of the row's actions; a removing one takes the row away. */
final class ItemMoreClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

	private ArticleListAdapter adapter;
	private ContentItem item;

	ItemMoreClickListener(ArticleListAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		// Labels keep the actions' order, so the dialog's which index maps straight back to
		// item.actions.
		CharSequence[] labels = new CharSequence[item.actions.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = item.actions.get(i).label;
		}
		new AlertDialog.Builder(adapter.activity).setItems(labels, this).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		ActionItem action = item.actions.get(which);
		ActionRunner.execute(adapter.activity, action, null);
		if (action.actionId == 402 || (item.type == 4 && action.flag == 1)) {
			CListView.getContentItems(adapter.listView).remove(item);
			CListView.getListView(adapter.listView).setAdapter(new ArticleListAdapter(adapter.listView, adapter.activity, CListView.getListConfig(adapter.listView), CListView.getContentItems(adapter.listView)));
		}
	}
}
