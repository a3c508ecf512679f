package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.CategoryAdapter;
import unnamed.GridDialogClickListener;
import unnamed.GridItemSelectionListener;
import unnamed.GridLoader;
import unnamed.GridRefreshCallback;
import unnamed.GridReloadCallback;
import unnamed.GridScrollListener;
import unnamed.GridUpdateTask;
import unnamed.ListData;
import unnamed.LoadingDialog;
import unnamed.NoOpTouchListener;

/**
 * The image grid: square pictures of a list page's rows beside a column of categories; paging by
 * scroll, drill-down into a cell's children, a category pick reloads.
 */
public final class CListGridView extends LinearLayout {

	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListData listData;
	private final ArrayList gridItems = new ArrayList();
	private final ArrayList contentItems = new ArrayList();
	private ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	private int page = 1;
	private int pageCount = 1;
	private boolean loading;
	private boolean firstLoad = true;
	private boolean clearOnLoad;
	private int lastFirstVisible = -1;
	private int selectedIndex = -1;
	private int itemSize;
	private LoadingDialog loadingDialog;
	private final Runnable loadTask = new GridLoader(this);
	private GridView gridView;
	private ListView categoryView;
	private TextView headerView;
	/** Kept so that the page's reload and resume callbacks stay reachable. */
	public final GridReloadCallback reloadCallback = new GridReloadCallback(this);
	public final GridRefreshCallback refreshCallback = new GridRefreshCallback(this);

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setup(BaseActivity activity, ActionItem action, ListData data) {
		this.activity = activity;
		this.actionItem = action;
		loadingDialog = LoadingDialog.create(activity);
		headerView = new TextView(activity);
		addView(headerView);
		LinearLayout body = new LinearLayout(activity);
		categories = data.categories;
		int gridWidth = activity.screenWidth;
		if (categories.size() > 0) {
			categoryView = new ListView(activity);
			categoryView.setAdapter(new CategoryAdapter(this, categories));
			body.addView(categoryView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			gridWidth = gridWidth * 3 / 4;
		}
		itemSize = gridWidth / 3;
		gridView = new GridView(activity);
		gridView.setNumColumns(3);
		gridView.setOnScrollListener(new GridScrollListener(this));
		gridView.setOnItemSelectedListener(new GridItemSelectionListener(this));
		gridView.setOnTouchListener(new NoOpTouchListener(this));
		body.addView(gridView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));
		addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listData = data;
		showList(this);
	}

	public static BaseActivity getActivity(CListGridView v) {
		return v.activity;
	}

	/** The request; its actionParam is the parent cell after a drill-down. */
	public static ActionItem getActionItem(CListGridView v) {
		return v.actionItem;
	}

	public static Runnable getLoadTask(CListGridView v) {
		return v.loadTask;
	}

	public static LoadingDialog getLoadingDialog(CListGridView v) {
		return v.loadingDialog;
	}

	public static GridView getGridView(CListGridView v) {
		return v.gridView;
	}

	public static ArrayList getGridItems(CListGridView v) {
		return v.gridItems;
	}

	public static ArrayList getContentItems(CListGridView v) {
		return v.contentItems;
	}

	public static ListData getListData(CListGridView v) {
		return v.listData;
	}

	public static void setListData(CListGridView v, ListData data) {
		v.listData = data;
	}

	public static Handler getHandler(CListGridView v) {
		return v.handler;
	}

	/** A cell's width and height in pixels. */
	public static int getItemSize(CListGridView v) {
		return v.itemSize;
	}

	public static int getPage(CListGridView v) {
		return v.page;
	}

	/** Sets the page to load. */
	public static void setPage(CListGridView v, int page) {
		v.page = page;
	}

	public static int getPageCount(CListGridView v) {
		return v.pageCount;
	}

	public static void nextPage(CListGridView v) {
		v.page++;
	}

	public static boolean isLoading(CListGridView v) {
		return v.loading;
	}

	public static void setLoading(CListGridView v, boolean loading) {
		v.loading = loading;
	}

	/** Whether the next page replaces the cells (drill-down, category) or is appended. */
	public static void setClearOnLoad(CListGridView v, boolean clear) {
		v.clearOnLoad = clear;
	}

	public static boolean isClearOnLoad(CListGridView v) {
		return v.clearOnLoad;
	}

	/** Whether the load skips the cache: only the first load may use it. */
	public static boolean isForceReload(CListGridView v) {
		return !v.firstLoad;
	}

	public static void setFirstLoad(CListGridView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	public static int getLastFirstVisible(CListGridView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridView v, int first) {
		v.lastFirstVisible = first;
	}

	/** The index of the picked category. */
	public static int getSelectedIndex(CListGridView v) {
		return v.selectedIndex;
	}

	/** Picks a category: its action becomes the grid's request. */
	public static void setSelectedItem(CListGridView v, ActionItem item) {
		v.selectedIndex = v.categories.indexOf(item);
		v.actionItem = item;
	}

	/** Marks the picked category and loads its first page in place of the cells. */
	public static void refreshList(CListGridView v) {
		((BaseAdapter) v.categoryView.getAdapter()).notifyDataSetChanged();
		v.loadingDialog.show();
		reload(v);
	}

	/** Loads the first page again, replacing the cells. */
	public static void reload(CListGridView v) {
		v.page = 1;
		v.clearOnLoad = true;
		v.lastFirstVisible = -1;
		new Thread(v.loadTask).start();
	}

	/** Shows the loaded page (GridUpdateTask) on the UI thread. */
	public static void showList(final CListGridView v) {
		v.handler.post(new Runnable() {
			public void run() {
				v.pageCount = v.listData.pageCount;
				new GridUpdateTask(v).run();
			}
		});
	}

	public static void updateHeader(CListGridView v, String header) {
		v.headerView.setText(header);
	}

	/** The header of a grid without cells. */
	public void initHeader(String header) {
		headerView.setText(header);
	}

	/** A failed answer: its message with its actions and, unless barred, a retry. */
	public void showFailure(BaseActivity activity, ActionData status) {
		loadingDialog.dismiss();
		loading = false;
		int count = status.actions.size() + (status.retryDisabled ? 0 : 1);
		CharSequence[] choices = new CharSequence[count];
		for (int i = 0; i < status.actions.size(); i++) {
			choices[i] = status.actions.get(i).label;
		}
		if (!status.retryDisabled) {
			choices[count - 1] = activity.getString(R.string.ui_option_confirm);
		}
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices, new GridDialogClickListener(this, status, activity, choices)).show();
	}
}
