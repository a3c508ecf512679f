package cn.zhui.client2572937.view;

import java.util.ArrayList;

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
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.ContentFooterItem;
import unnamed.GridFooterItem;
import unnamed.ItemDialogClickListener;
import unnamed.ListConfig;
import unnamed.ListData;
import unnamed.ListLoadRunnable;
import unnamed.ListRefreshListener;
import unnamed.ListReloadListener;
import unnamed.ListRetryListener;
import unnamed.ListScrollListener;
import unnamed.ListUpdateRunnable;
import unnamed.OnListScrollListener;

/**
 * The full list: plain text rows (content or grid items) with their action buttons, paging by
 * scroll or the "more" row, and drill-down into a row's children.
 */
public final class CListFullView extends LinearLayout {

	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem source;
	private ListData data;
	private final ListConfig listType = new ListConfig();
	private final ArrayList gridItems = new ArrayList();
	private final ArrayList contentItems = new ArrayList();
	private int page = 1;
	private int pageCount = 1;
	private boolean loading;
	private boolean firstLoad = true;
	private boolean refresh;
	private int lastScrollPosition = -1;
	private final Runnable loadRunnable = new ListLoadRunnable(this);
	private ListView listView;
	private TextView headerView;
	private View footerView;
	/** Kept so that the page's reload, retry and resume callbacks stay reachable. */
	public final ListReloadListener reloadListener = new ListReloadListener(this);
	public final ListRetryListener retryListener = new ListRetryListener(this);
	public final ListRefreshListener refreshListener = new ListRefreshListener(this);

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setup(BaseActivity activity, ActionItem action, ListData data) {
		this.activity = activity;
		this.source = action;
		headerView = new TextView(activity);
		addView(headerView);
		listView = new ListView(activity);
		final OnListScrollListener pager = new ListScrollListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				pager.onScroll(first, visible, total);
			}
		});
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footerView = inflate(activity, R.layout.list_footer, null);
		footerView.setVisibility(GONE);
		addView(footerView);
		this.data = data;
		postListUpdate(this);
	}

	public static BaseActivity getActivity(CListFullView v) {
		return v.activity;
	}

	public static Runnable getLoadRunnable(CListFullView v) {
		return v.loadRunnable;
	}

	public static ListView getListView(CListFullView v) {
		return v.listView;
	}

	public static ArrayList getGridItems(CListFullView v) {
		return v.gridItems;
	}

	public static ArrayList getContentItems(CListFullView v) {
		return v.contentItems;
	}

	public static ListConfig getListType(CListFullView v) {
		return v.listType;
	}

	/** The request; its actionParam is the parent row after a drill-down. */
	public static ActionItem getSource(CListFullView v) {
		return v.source;
	}

	public static ListData getData(CListFullView v) {
		return v.data;
	}

	public static void setData(CListFullView v, ListData data) {
		v.data = data;
	}

	/** Whether the load skips the cache: only the first load may use it. */
	public static boolean isForceReload(CListFullView v) {
		return !v.firstLoad;
	}

	public static void setFirstLoad(CListFullView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	public static int getPage(CListFullView v) {
		return v.page;
	}

	/** Sets the page to load. */
	public static void setPage(CListFullView v, int page) {
		v.page = page;
	}

	public static int getPageCount(CListFullView v) {
		return v.pageCount;
	}

	public static void nextPage(CListFullView v) {
		v.page++;
	}

	public static boolean isLoading(CListFullView v) {
		return v.loading;
	}

	public static void setLoading(CListFullView v, boolean loading) {
		v.loading = loading;
	}

	/** Whether the next page replaces the rows (a drill-down or reload) or is appended. */
	public static void setRefresh(CListFullView v, boolean refresh) {
		v.refresh = refresh;
	}

	public static boolean isRefresh(CListFullView v) {
		return v.refresh;
	}

	public static void finishRefresh(CListFullView v) {
		v.refresh = false;
	}

	public static View getFooterView(CListFullView v) {
		return v.footerView;
	}

	public static int getLastScrollPosition(CListFullView v) {
		return v.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListFullView v, int position) {
		v.lastScrollPosition = position;
	}

	public static Handler getHandler(CListFullView v) {
		return v.handler;
	}

	/** Shows the progress row before a row's children load. */
	public static void showProgressRow(CListFullView v) {
		v.footerView.setVisibility(VISIBLE);
		v.lastScrollPosition = -1;
	}

	/** Loads the first page again, replacing the rows. */
	public static void reload(CListFullView v) {
		v.page = 1;
		v.refresh = true;
		v.lastScrollPosition = -1;
		new Thread(v.loadRunnable).start();
	}

	/**
	 * Shows the loaded page: drops the trailing "more" row, merges the page (ListUpdateRunnable)
	 * and adds a "more" row again while pages are left.
	 */
	public static void postListUpdate(final CListFullView v) {
		v.handler.post(new Runnable() {
			public void run() {
				dropLast(v.contentItems, ContentFooterItem.class);
				dropLast(v.gridItems, GridFooterItem.class);
				v.pageCount = v.data.pageCount;
				v.headerView.setText(v.data.header);
				new ListUpdateRunnable(v).run();
				String more = v.activity.getString(R.string.load_more);
				if (v.page < v.pageCount && v.gridItems.size() > 0) {
					GridFooterItem footer = new GridFooterItem();
					footer.title = more;
					v.gridItems.add(footer);
				} else if (v.page < v.pageCount && v.contentItems.size() > 0) {
					ContentFooterItem footer = new ContentFooterItem();
					footer.content = more;
					v.contentItems.add(footer);
				}
				if (v.listView.getAdapter() instanceof android.widget.BaseAdapter) {
					((android.widget.BaseAdapter) v.listView.getAdapter()).notifyDataSetChanged();
				}
				v.activity.updatePage(v.data);
			}
		});
	}

	private static void dropLast(ArrayList items, Class marker) {
		if (items.size() > 0 && marker.isInstance(items.get(items.size() - 1))) {
			items.remove(items.size() - 1);
		}
	}

	/** A failed answer: its message with its actions and, unless barred, a retry. */
	public void showActions(ActionData status) {
		int count = status.actions.size() + (status.retryDisabled ? 0 : 1);
		CharSequence[] choices = new CharSequence[count];
		for (int i = 0; i < status.actions.size(); i++) {
			choices[i] = status.actions.get(i).label;
		}
		if (!status.retryDisabled) {
			choices[count - 1] = activity.getString(R.string.ui_option_confirm);
		}
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices, new ItemDialogClickListener(this, status, choices)).show();
	}
}
