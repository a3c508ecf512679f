package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListView;

/**
 * Posts a grid row's change to its list: a tap on the row opens the row's children, a removing
 * action drops the row (RemoveAndRefreshRunnable).
 */
final class RemoveContext implements View.OnClickListener {
	final ListEntry holder;

	RemoveContext(ListEntry holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		CListView.getHandler(holder.listener.owner.listView).post(new PostRefreshRunnable(this, holder));
	}
}
