/*
 * A bottom bar with a hidden four-column menu grid above a menu button. toggleMenu slides the grid
 * in from 200 pixels below, and closeMenu slides it back out and hides it. The animation listeners
 * report progress through setAnimating and setMenuShown. The static getters give the click and
 * adapter classes the settings listener, the refresh task and the image loader. setItems fills the
 * grid and takes the activity's image loader, so getImageLoader returns null until setItems has
 * run.
 */
package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideAnimListener;
import unnamed.MenuBarShowAnimListener;
import unnamed.MenuItemAdapter;
import unnamed.ModulePageTask;

/**
 * The menu bar at the foot of a screen: its button slides the menu grid up or down. The grid holds
 * Home (100), Refresh (101), Settings (102), Current window (105) and the page's own entries.
 */
public final class BaseMenuBar extends LinearLayout {

	/** Told when the menu's settings entry is chosen. */
	public interface MenuListener {
		void onMenuAction();
	}

	/**
	 * GONE until the first toggle opens it.
	 */
	private final GridView grid;
	private MenuListener menuListener;
	private ModulePageTask refreshTask;
	private ImageLoader imageLoader;
	/**
	 * Set only through setAnimating; while it is true, toggleMenu will not open the grid, though
	 * closing still works.
	 */
	private boolean animating;
	/**
	 * Set only through setMenuShown; toggleMenu and closeMenu decide by the grid's visibility, not
	 * by this flag.
	 */
	private boolean menuShown;

	public BaseMenuBar(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.menu_bar));
		grid = new GridView(context);
		grid.setNumColumns(4);
		grid.setVisibility(View.GONE);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		TextView button = new TextView(context);
		button.setId(R.id.menu_button);
		button.setText(R.string.ui_menu);
		button.setTextColor(0xffffffff);
		button.setPadding(20, 12, 20, 12);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				toggleMenu();
			}
		});
		addView(button);
		// Clicks on the bar itself go to MenuBarClickListener; the menu button keeps its own
		// listener.
		setOnClickListener(new MenuBarClickListener(this));
	}

	/** The menu's entries, for the given screen. */
	public void setItems(BaseActivity activity, ArrayList<ActionItem> items) {
		imageLoader = activity.imageLoader;
		grid.setAdapter(new MenuItemAdapter(this, activity, items, ""));
	}

	public void setMenuListener(MenuListener listener) {
		menuListener = listener;
	}

	/** What the Refresh entry runs. */
	public void setRefreshTask(ModulePageTask task) {
		refreshTask = task;
	}

	public void toggleMenu() {
		// Opening or closing is decided by the grid's current visibility.
		if (grid.getVisibility() == View.VISIBLE) {
			closeMenu();
		} else if (!animating) {
			grid.setVisibility(View.VISIBLE);
			// The offsets are in pixels: the grid starts 200 below its place and ends in it, over
			// 200 ms.
			Animation show = new TranslateAnimation(0, 0, 200, 0);
			show.setDuration(200);
			show.setAnimationListener(new MenuBarShowAnimListener(this));
			grid.startAnimation(show);
		}
	}

	public void closeMenu() {
		if (grid.getVisibility() == View.VISIBLE) {
			Animation hide = new TranslateAnimation(0, 0, 0, 200);
			hide.setDuration(200);
			hide.setAnimationListener(new MenuBarHideAnimListener(this));
			grid.startAnimation(hide);
			// Visibility becomes GONE as soon as the hide animation starts, so a toggle right
			// after this opens the grid again.
			grid.setVisibility(View.GONE);
		}
	}

	public static boolean isMenuShown(BaseMenuBar bar) {
		return bar.menuShown;
	}

	public static MenuListener getMenuListener(BaseMenuBar bar) {
		return bar.menuListener;
	}

	public static ModulePageTask getRefreshTask(BaseMenuBar bar) {
		return bar.refreshTask;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static void setMenuShown(BaseMenuBar bar, boolean shown) {
		bar.menuShown = shown;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}
}
