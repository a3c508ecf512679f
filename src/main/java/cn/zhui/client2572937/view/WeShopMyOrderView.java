/*
 * Shows a user's order list: a top bar (back, title, home), a ListView and a loading text. The
 * constructor starts loading right away. It registers the view as the activity's list refresher
 * and result listener, then runs the load runnable on a new thread. A load ends in finishLoading,
 * which posts OrderFillRunnable to the handler so the list fills on the UI thread. refresh clears
 * the items, resets page to 1, and then either reloads in the background or fills straight from
 * the info it was given.
 */
package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ListConfig;
import unnamed.ListRefresher;
import unnamed.OrderActivityResultListener;
import unnamed.OrderAdapter;
import unnamed.OrderBackClickListener;
import unnamed.OrderDismissDialogListener;
import unnamed.OrderFillRunnable;
import unnamed.OrderGroup;
import unnamed.OrderHomeClickListener;
import unnamed.OrderLoadRunnable;
import unnamed.OrderScrollListener;
import unnamed.PendingInfo;
import unnamed.ScrollCallback;

/**
 * My orders: the user's orders of one kind, 20 a page, more loaded at the end of the list; each row
 * with up to two actions. A closed order or a sub-screen's result 60235 shows the list afresh.
 */
public final class WeShopMyOrderView extends LinearLayout implements ListRefresher {

	private final BaseActivity context;
	private final ArrayList<OrderGroup> items = new ArrayList<OrderGroup>();
	private int page = 1;
	private PendingInfo response;
	private boolean loading;
	private final Runnable loadRunnable = new OrderLoadRunnable(this);
	private final TextView loadingView;
	private OrderAdapter adapter;
	private final ListView listView;
	private final ListConfig config = new ListConfig();
	private final Handler handler = new Handler();
	/**
	 * Starts at -1, which is never a valid list position. Only the static setter changes it.
	 */
	private int lastScrollPosition = -1;

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		context = activity;
		setOrientation(VERTICAL);
		LinearLayout bar = new LinearLayout(activity);
		Button back = new Button(activity);
		back.setText(R.string.order_back);
		back.setOnClickListener(new OrderBackClickListener(this));
		TextView title = new TextView(activity);
		// Reads the activity's action label with no null check, so the action must be set before
		// this view is built.
		title.setText(activity.action.label.length() > 0 ? activity.action.label : activity.getString(R.string.order_list_title));
		Button home = new Button(activity);
		home.setText(R.string.order_home);
		home.setOnClickListener(new OrderHomeClickListener(this));
		bar.addView(back);
		// Width 0 with weight 1 gives the title all the space between the back and home buttons.
		bar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		bar.addView(home);
		addView(bar);
		listView = new ListView(activity);
		final ScrollCallback scroll = new OrderScrollListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				scroll.onScroll(first, visible, total);
			}
		});
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		loadingView = new TextView(activity);
		loadingView.setText(R.string.loading);
		// Left visible from the start, unlike the conversation list's loading text, because
		// loading begins in this constructor.
		addView(loadingView);
		// Both registrations happen before the thread starts, so this view can already receive a
		// refresh or a result during the first load.
		activity.listRefresher = this;
		activity.activityResultListener = new OrderActivityResultListener(this);
		// Loads on a plain new thread, where views must not be touched, so results come back
		// through finishLoading's post to the handler.
		new Thread(loadRunnable).start();
	}

	/** Shows the fresh first page after an order was closed here; without one it loads it. */
	@Override
	public void refresh(PendingInfo info) {
		// Clearing the items and resetting page first makes the next fill start again from page 1
		// instead of appending.
		items.clear();
		page = 1;
		if (info == null) {
			// Null info means there is nothing to show yet, so page 1 is fetched in the
			// background.
			new Thread(loadRunnable).start();
		} else {
			response = info;
			// With info given, the fill runs immediately on the caller's thread, so refresh must
			// then be called on the UI thread.
			new OrderFillRunnable(this).run();
		}
	}

	public static BaseActivity getContext(WeShopMyOrderView view) {
		return view.context;
	}

	public static ArrayList<OrderGroup> getItems(WeShopMyOrderView view) {
		return view.items;
	}

	public static int getPage(WeShopMyOrderView view) {
		return view.page;
	}

	public static void setPage(WeShopMyOrderView view, int page) {
		view.page = page;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		return view.response == null ? 0 : view.response.pageCount;
	}

	public static PendingInfo getResponse(WeShopMyOrderView view) {
		return view.response;
	}

	public static void setResponse(WeShopMyOrderView view, PendingInfo response) {
		view.response = response;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	/** Asks for the next page. */
	public static void startLoading(WeShopMyOrderView view) {
		// Like the conversation list, this does not check the flag, so two calls advance two
		// pages.
		view.loading = true;
		view.page++;
	}

	/** The page has arrived: it is shown on the UI thread. */
	public static void finishLoading(WeShopMyOrderView view) {
		// Unlike the conversation list's version, this does not clear loading. Resetting the flag
		// is left to other code.
		view.handler.post(new OrderFillRunnable(view));
	}

	public static Runnable getLoadRunnable(WeShopMyOrderView view) {
		return view.loadRunnable;
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static OrderAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setListAdapter(WeShopMyOrderView view, OrderAdapter adapter) {
		view.adapter = adapter;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static ListConfig getConfig(WeShopMyOrderView view) {
		return view.config;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static int getLastScrollPosition(WeShopMyOrderView view) {
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(WeShopMyOrderView view, int position) {
		view.lastScrollPosition = position;
	}

	public static void showError(WeShopMyOrderView view, BaseActivity context, String message) {
		// The loading text is hidden before the dialog so it does not remain after an error.
		view.loadingView.setVisibility(GONE);
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, new OrderDismissDialogListener(view)).show();
	}
}
