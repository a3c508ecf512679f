package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.ListActivityResultListener;
import unnamed.ArticleItemAdapter;
import unnamed.ItemListAdapter;
import unnamed.ListConfig;
import unnamed.ListData;
import unnamed.ListLoadTask;
import unnamed.ListRefreshCallback;
import unnamed.ListReloadCallback;
import unnamed.ListScrollPageListener;
import unnamed.ListUpdateTask;
import unnamed.LoadMoreContentItem;
import unnamed.OnListScrollListener;
import unnamed.OpenMainClickListener;

/**
 * The article list: rows of a list page (content or grid items), a side menu of categories,
 * paging by scroll or the "more" row, drill-down into a row's children and a home button.
 */
public final class CListView extends LinearLayout {

	public final Handler uiHandler = new Handler();
	private BaseActivity activity;
	private ActionItem action;
	private ListData listData;
	private final ListConfig listConfig = new ListConfig();
	private final ArrayList gridItems = new ArrayList();
	private final ArrayList contentItems = new ArrayList();
	private ItemListAdapter itemAdapter;
	private int page = 1;
	private int pageCount = 1;
	private boolean loading;
	private boolean firstLoad = true;
	private boolean clearOnLoad;
	private int lastFirstVisible = -1;
	private int selectedIndex = -1;
	private ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	private final Runnable loadTask = new ListLoadTask(this);
	private ListView listView;
	private ListView categoryView;
	private TextView headerView;
	private View footerView;
	private View emptyView;
	/** Kept so that the page's reload and resume callbacks stay reachable. */
	public final ListReloadCallback reloadCallback = new ListReloadCallback(this);
	public final ListRefreshCallback refreshCallback = new ListRefreshCallback(this);

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setup(BaseActivity activity, ActionItem action, ListData data) {
		this.activity = activity;
		this.action = action;
		LinearLayout top = new LinearLayout(activity);
		headerView = new TextView(activity);
		top.addView(headerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button home = new Button(activity);
		home.setText(R.string.home);
		home.setOnClickListener(new OpenMainClickListener(this));
		top.addView(home);
		addView(top);
		LinearLayout body = new LinearLayout(activity);
		categories = data.categories;
		if (categories.size() > 0) {
			categoryView = new ListView(activity);
			categoryView.setAdapter(new ArticleItemAdapter(this, activity, categories));
			body.addView(categoryView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		listView = new ListView(activity);
		footerView = inflate(activity, R.layout.list_footer, null);
		listView.addFooterView(footerView, null, false);
		footerView.setVisibility(GONE);
		final OnListScrollListener pager = new ListScrollPageListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				pager.onScroll(first, visible, total);
			}
		});
		body.addView(listView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 2));
		emptyView = inflate(activity, R.layout.list_empty, null);
		emptyView.setVisibility(GONE);
		body.addView(emptyView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 2));
		addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.activityResultListener = new ListActivityResultListener(this, action);
		listData = data;
		postUpdate(this);
	}

	public static BaseActivity getActivity(CListView v) {
		return v.activity;
	}

	public static Runnable getLoadTask(CListView v) {
		return v.loadTask;
	}

	public static ListView getListView(CListView v) {
		return v.listView;
	}

	public static ArrayList getGridItems(CListView v) {
		return v.gridItems;
	}

	public static ArrayList getContentItems(CListView v) {
		return v.contentItems;
	}

	public static ListConfig getListConfig(CListView v) {
		return v.listConfig;
	}

	public static ListData getListData(CListView v) {
		return v.listData;
	}

	public static void setListData(CListView v, ListData data) {
		v.listData = data;
	}

	public static ItemListAdapter getItemAdapter(CListView v) {
		return v.itemAdapter;
	}

	public static void setItemAdapter(CListView v, ItemListAdapter adapter) {
		v.itemAdapter = adapter;
	}

	public static View getFooterView(CListView v) {
		return v.footerView;
	}

	public static View getEmptyView(CListView v) {
		return v.emptyView;
	}

	public static int getPage(CListView v) {
		return v.page;
	}

	public static int getPageCount(CListView v) {
		return v.pageCount;
	}

	public static void nextPage(CListView v) {
		v.page++;
	}

	/** Sets the page to load. */
	public static void setPage(CListView v, int page) {
		v.page = page;
	}

	public static boolean isLoading(CListView v) {
		return v.loading;
	}

	public static void setLoading(CListView v, boolean loading) {
		v.loading = loading;
	}

	public static void setFirstLoad(CListView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	/** Whether the next page replaces the rows (opening a row's children) or is appended. */
	public static void setClearOnLoad(CListView v, boolean clear) {
		v.clearOnLoad = clear;
	}

	public static boolean isClearOnLoad(CListView v) {
		return v.clearOnLoad;
	}

	public static int getLastFirstVisible(CListView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView v, int first) {
		v.lastFirstVisible = first;
	}

	public static ActionItem getCurrentAction(CListView v) {
		return v.action;
	}

	/** Whether the load skips the cache: only the first load may use it. */
	public static boolean isForceReload(CListView v) {
		return !v.firstLoad;
	}

	public static Handler getHandler(CListView v) {
		return v.uiHandler;
	}

	/**
	 * Shows the loaded page: drops the trailing "more" row, merges the page (ListUpdateTask) and
	 * adds a "more" row again while pages are left.
	 */
	public static void postUpdate(final CListView v) {
		v.uiHandler.post(new Runnable() {
			public void run() {
				if (v.contentItems.size() > 0 && v.contentItems.get(v.contentItems.size() - 1) instanceof LoadMoreContentItem) {
					v.contentItems.remove(v.contentItems.size() - 1);
				}
				v.pageCount = v.listData.pageCount;
				new ListUpdateTask(v).run();
				v.listView.setVisibility(VISIBLE);
				v.emptyView.setVisibility(GONE);
				if (v.page < v.pageCount && v.contentItems.size() > 0) {
					LoadMoreContentItem more = new LoadMoreContentItem();
					more.content = v.activity.getString(R.string.load_more);
					v.contentItems.add(more);
				}
				if (v.listView.getAdapter() != null) {
					((android.widget.BaseAdapter) ((android.widget.HeaderViewListAdapter) v.listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
				}
			}
		});
	}

	/** Shows the progress row before a row's children load. */
	public static void showProgressRow(CListView v) {
		v.footerView.setVisibility(VISIBLE);
		v.lastFirstVisible = -1;
	}

	public static void updateHeader(CListView v, String header) {
		v.headerView.setText(header);
	}

	/** The header of a page without rows. */
	public void initHeader(String header) {
		headerView.setText(header);
	}

	/** A failed answer: its message with its actions. */
	public void showError(BaseActivity activity, ActionData status) {
		ActionRunner.showError(activity, status.message, status);
	}

	public static int getSelectedIndex(CListView v) {
		return v.selectedIndex;
	}

	/** Picks a side-menu category: its action becomes the list's request. */
	public static void setSelectedAction(CListView v, ActionItem item) {
		v.selectedIndex = v.categories.indexOf(item);
		v.action = item;
	}

	/** Marks the picked category and loads its first page in place of the rows. */
	public static void applySelection(CListView v, BaseActivity activity) {
		((android.widget.BaseAdapter) v.categoryView.getAdapter()).notifyDataSetChanged();
		reload(v, activity);
	}

	/** Loads the first page again, replacing the rows. */
	public static void reload(CListView v, BaseActivity activity) {
		v.page = 1;
		v.clearOnLoad = true;
		v.lastFirstVisible = -1;
		new Thread(v.loadTask).start();
	}

	/** Opens the entry with this id: its children load in place of the rows. */
	public static void refresh(CListView v, BaseActivity activity, String id) {
		v.action.actionParam = id;
		showProgressRow(v);
		reload(v, activity);
	}
}
