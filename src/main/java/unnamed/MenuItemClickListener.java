package unnamed;

import android.view.View;

/** A page's own menu entry: closes the menu and runs its action. */
final class MenuItemClickListener implements View.OnClickListener {

	private final MenuItemAdapter adapter;
	private final ActionItem action;

	MenuItemClickListener(MenuItemAdapter adapter, ActionItem action) {
		this.adapter = adapter;
		this.action = action;
	}

	public final void onClick(View view) {
		adapter.menuBar.closeMenu();
		ActionRunner.execute(adapter.activity, action, null);
	}
}
