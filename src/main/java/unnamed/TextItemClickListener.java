/*
 * Clicking a text row first makes its action the grid view's selected action, then reloads the
 * view's content.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListGridImgTxtView;

final class TextItemClickListener implements android.view.View.OnClickListener {
	private TextItemAdapter adapter;
	private ActionItem actionItem;

	TextItemClickListener(TextItemAdapter adapter, ActionItem actionItem) {
		super();
		this.adapter = adapter;
		this.actionItem = actionItem;
	}

	public final void onClick(View v) {
		CListGridImgTxtView.setSelectedAction(this.adapter.gridView, this.actionItem);
		CListGridImgTxtView.reloadContent(this.adapter.gridView);
	}
}
