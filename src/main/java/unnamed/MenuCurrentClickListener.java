package unnamed;

import android.view.View;

/** The menu's Current window entry: closes the menu and stays on this screen. */
final class MenuCurrentClickListener implements View.OnClickListener {

	private final MenuItemAdapter adapter;

	MenuCurrentClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.menuBar.closeMenu();
	}
}
