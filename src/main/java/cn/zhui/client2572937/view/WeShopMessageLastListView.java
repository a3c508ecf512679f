/*
 * Shows the user's conversation list: a ListView with a loading text below it that starts hidden.
 * init stores the activity and first response, sets the title, registers a result listener on the
 * activity and fills the list at once. Scroll positions are forwarded to a LastListScrollListener.
 * Paging runs in pairs: startLoading sets the loading flag and advances page, and finishLoading
 * clears the flag and posts LastListFillRunnable so the fill runs on the thread that built the
 * view. Items, adapter, response and both date formats are shared with helper classes through
 * static accessors.
 */
package cn.zhui.client2572937.view;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ChatItem;
import unnamed.LastListDismissListener;
import unnamed.LastListActivityResultListener;
import unnamed.LastListAdapter;
import unnamed.LastListFillRunnable;
import unnamed.LastListLoadRunnable;
import unnamed.LastListScrollListener;
import unnamed.ListConfig;
import unnamed.MessageResponse;
import unnamed.ScrollCallback;

/**
 * The user's conversations, 20 a page, more loaded at the end of the list; each row with the
 * unread count. A chat that comes back with 60235 reloads the list.
 */
public final class WeShopMessageLastListView extends LinearLayout {

	private BaseActivity activity;
	private final ArrayList<ChatItem> items = new ArrayList<ChatItem>();
	private final ListConfig config = new ListConfig();
	/**
	 * Null until a helper sets it through setListAdapter. Nothing in this class attaches it to
	 * listView.
	 */
	private LastListAdapter adapter;
	private final ListView listView;
	private final TextView loadingView;
	private MessageResponse response;
	private int page = 1;
	private boolean loading;
	private final Handler handler = new Handler();
	private final Runnable loadRunnable = new LastListLoadRunnable(this);
	/**
	 * Paired with outputFormat: text parsed with this pattern and then formatted with outputFormat
	 * loses its year and seconds.
	 */
	private final DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	private final DateFormat outputFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);

	public WeShopMessageLastListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		final ScrollCallback scroll = new LastListScrollListener(this);
		// Only onScroll is forwarded and scroll-state changes are ignored, so the callback sees
		// positions but not whether the list is idle, dragging or flinging.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// The positions pass through unchanged. For example, first 15, visible 5 and total
				// 20 means the last row is on screen.
				scroll.onScroll(first, visible, total);
			}
		});
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		loadingView = new TextView(context);
		loadingView.setText(R.string.loading);
		// Starts hidden, and showError sets it back to GONE.
		loadingView.setVisibility(GONE);
		addView(loadingView);
	}

	/** Shows the first page; a chat opened from here reloads it when it returns 60235. */
	public void init(BaseActivity activity, MessageResponse result) {
		this.activity = activity;
		// Falls back to the default list title when the activity has no action or the action's
		// label is empty.
		activity.setTitle(activity.action != null && activity.action.label.length() > 0 ? activity.action.label : activity.getString(R.string.message_list_title));
		// Replaces any result listener the activity already had.
		activity.activityResultListener = new LastListActivityResultListener(this);
		response = result;
		// Runs directly, not through the handler as in finishLoading, so init has to be called on
		// the UI thread.
		new LastListFillRunnable(this).run();
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static ListConfig getConfig(WeShopMessageLastListView view) {
		return view.config;
	}

	public static List<ChatItem> getItems(WeShopMessageLastListView view) {
		return view.items;
	}

	public static LastListAdapter getAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	public static void setListAdapter(WeShopMessageLastListView view, LastListAdapter adapter) {
		view.adapter = adapter;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopMessageLastListView view) {
		return view.loadingView;
	}

	public static MessageResponse getResponse(WeShopMessageLastListView view) {
		return view.response;
	}

	public static void setResponse(WeShopMessageLastListView view, MessageResponse response) {
		view.response = response;
	}

	public static int getPage(WeShopMessageLastListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageLastListView view, int page) {
		view.page = page;
	}

	public static int getPageCount(WeShopMessageLastListView view) {
		// Returns 0 while no response is set. For example, page 1 checked against 0 is already
		// past the count.
		return view.response == null ? 0 : view.response.pageCount;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}

	/** Asks for the next page. */
	public static void startLoading(WeShopMessageLastListView view) {
		view.loading = true;
		// Nothing here checks the flag first, so two calls in a row advance page by two.
		view.page++;
	}

	/** The page has arrived: it is shown on the UI thread. */
	public static void finishLoading(WeShopMessageLastListView view) {
		view.loading = false;
		// The flag is cleared before the post, so a new load can start before this fill has run.
		view.handler.post(new LastListFillRunnable(view));
	}

	public static Handler getHandler(WeShopMessageLastListView view) {
		return view.handler;
	}

	public static Runnable getLoadRunnable(WeShopMessageLastListView view) {
		return view.loadRunnable;
	}

	public static DateFormat getInputFormat(WeShopMessageLastListView view) {
		return view.inputFormat;
	}

	public static DateFormat getOutputFormat(WeShopMessageLastListView view) {
		return view.outputFormat;
	}

	public static void showError(WeShopMessageLastListView view, BaseActivity context, String message) {
		// The loading text is hidden before the dialog appears, so it does not stay on screen
		// after a failed load.
		view.loadingView.setVisibility(GONE);
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, new LastListDismissListener(view)).show();
	}
}
