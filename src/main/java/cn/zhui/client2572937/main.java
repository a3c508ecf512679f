package cn.zhui.client2572937;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import cn.zhui.client2572937.view.BaseMenuBar;
import cn.zhui.client2572937.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.ModulePageLoadListener;
import unnamed.ModulePageReloadListener;

/** The launcher and home screen: the server's home module page, built in place, over the menu bar. */
public class main extends BaseActivity implements BaseMenuBar.MenuListener {

	/** The home page's module id. */
	static final int HOME_MODULE = 0;

	private ModulePageView page;
	private BaseMenuBar menuBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showHome();
	}

	/** Home with RELOAD loads the home page anew. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false)) {
			new ModulePageLoadListener(page).execute();
		}
	}

	private void showHome() {
		rootLayout.removeAllViews();
		action = new ActionItem();
		action.actionId = HOME_MODULE;
		menuBar = new BaseMenuBar(this);
		menuBar.setId(R.id.menu_bar);
		RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rootLayout.addView(menuBar, barParams);
		page = new ModulePageView(this);
		RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		pageParams.addRule(RelativeLayout.ABOVE, R.id.menu_bar);
		rootLayout.addView(page, pageParams);
		page.setMenuBar(menuBar);
		menuBar.setMenuListener(this);
		menuBar.setRefreshTask(new ModulePageReloadListener(page));
		page.bind(this, action, null);
	}

	/** The menu key shows or hides the menu. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			menuBar.toggleMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** The menu's Settings entry: closes the menu and opens the options list. */
	public void onMenuAction() {
		menuBar.closeMenu();
		ActionItem options = new ActionItem();
		options.type = ActionRunner.OPTIONS;
		ActionRunner.execute(this, options, null);
	}
}
