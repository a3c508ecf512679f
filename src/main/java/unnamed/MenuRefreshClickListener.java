package unnamed;

import android.view.View;
import cn.zhui.client2572937.view.BaseMenuBar;

/** The menu's Refresh entry: closes the menu and reloads the screen's page. */
final class MenuRefreshClickListener implements View.OnClickListener {

	private final MenuItemAdapter adapter;

	MenuRefreshClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.menuBar.closeMenu();
		if (BaseMenuBar.getRefreshTask(adapter.menuBar) != null) {
			BaseMenuBar.getRefreshTask(adapter.menuBar).execute();
		}
	}
}
