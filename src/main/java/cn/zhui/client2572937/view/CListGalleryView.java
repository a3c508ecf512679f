package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryFetchTask;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener2;
import unnamed.GalleryListAdapter;
import unnamed.GalleryLoadCallback;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GallerySelectListener2;
import unnamed.ListData;
import unnamed.LoadingDialog;

/**
 * The gallery: a carousel of a list page's banners (priced ones with the struck-through original
 * price) or pictures, with a row of categories under it; the last cell loads the next page.
 */
public final class CListGalleryView extends LinearLayout {

	/** Runs the loader's results on the UI thread. */
	public final Handler handler = new GalleryHandler(this);
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListData data;
	private final ArrayList banners = new ArrayList();
	private final ArrayList galleryItems = new ArrayList();
	private ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	private int page = 1;
	private int pageCount = 1;
	private boolean loading;
	private boolean firstLoad = true;
	private boolean clearOnLoad;
	private int selectedIndex = -1;
	private LoadingDialog loadingDialog;
	private final Runnable loadRunnable = new GalleryFetchTask(this);
	private Gallery gallery;
	private GalleryListAdapter categoryAdapter;
	private LinearLayout categoryRow;
	private TextView headerView;
	/** Kept so that the page's reload and resume callbacks stay reachable. */
	public final GalleryRefreshCallback refreshCallback = new GalleryRefreshCallback(this);
	public final GalleryLoadCallback loadCallback = new GalleryLoadCallback(this);

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setup(BaseActivity activity, ActionItem action, ListData data) {
		this.activity = activity;
		this.actionItem = action;
		this.data = data;
		loadingDialog = LoadingDialog.create(activity);
		headerView = new TextView(activity);
		addView(headerView);
		gallery = new Gallery(activity);
		gallery.setOnItemClickListener(new GalleryItemClickListener2(this));
		gallery.setOnItemSelectedListener(new GallerySelectListener2(this, data));
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		categories = data.categories;
		if (categories.size() > 0) {
			HorizontalScrollView scroll = new HorizontalScrollView(activity);
			categoryRow = new LinearLayout(activity);
			scroll.addView(categoryRow);
			addView(scroll);
			categoryAdapter = new GalleryListAdapter(this, categories);
			fillCategories();
		}
		showList(this);
	}

	/** Lays the categories out in a row under the gallery. */
	private void fillCategories() {
		categoryRow.removeAllViews();
		for (int i = 0; i < categoryAdapter.getCount(); i++) {
			categoryRow.addView(categoryAdapter.getView(i, null, categoryRow));
		}
	}

	public static BaseActivity getActivity(CListGalleryView v) {
		return v.activity;
	}

	/** The request; its actionParam is the opened picture's extra after a drill-down. */
	public static ActionItem getActionItem(CListGalleryView v) {
		return v.actionItem;
	}

	public static Runnable getLoadRunnable(CListGalleryView v) {
		return v.loadRunnable;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView v) {
		return v.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView v, LoadingDialog dialog) {
		v.loadingDialog = dialog;
	}

	/** The banner cells (grid items). */
	public static ArrayList getBanners(CListGalleryView v) {
		return v.banners;
	}

	/** The picture cells (content items). */
	public static ArrayList getGalleryItems(CListGalleryView v) {
		return v.galleryItems;
	}

	/** The gallery widget. */
	public static Gallery getGallery(CListGalleryView v) {
		return v.gallery;
	}

	public static int getImageWidth(CListGalleryView v) {
		return v.activity.screenWidth / 2;
	}

	public static int getImageHeight(CListGalleryView v) {
		return v.activity.screenWidth / 2;
	}

	/** The held page. */
	public static ListData getListData(CListGalleryView v) {
		return v.data;
	}

	public static void setListData(CListGalleryView v, ListData data) {
		v.data = data;
	}

	/** The page to load. */
	public static int getPage(CListGalleryView v) {
		return v.page;
	}

	/** Sets the page to load. */
	public static void setPage(CListGalleryView v, int page) {
		v.page = page;
	}

	/** The page count. */
	public static int getPageCount(CListGalleryView v) {
		return v.pageCount;
	}

	/** Whether a load runs. */
	public static boolean isLoading(CListGalleryView v) {
		return v.loading;
	}

	public static void setLoading(CListGalleryView v, boolean loading) {
		v.loading = loading;
	}

	/** Goes on to the next page. */
	public static void nextPage(CListGalleryView v) {
		v.page++;
	}

	/** Sets the first-load flag. */
	public static void setFirstLoad(CListGalleryView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	/** Whether the load skips the cache: only the first load may use it. */
	public static boolean isForceReload(CListGalleryView v) {
		return !v.firstLoad;
	}

	/** Whether the next page replaces the cells (a drill-down) or is appended. */
	public static void setClearOnLoad(CListGalleryView v, boolean clear) {
		v.clearOnLoad = clear;
	}

	public static boolean isClearOnLoad(CListGalleryView v) {
		return v.clearOnLoad;
	}

	/** Shows the loaded page (GalleryLoadTask) on the UI thread. */
	public static void showList(final CListGalleryView v) {
		v.handler.post(new Runnable() {
			public void run() {
				v.pageCount = v.data.pageCount;
				new GalleryLoadTask(v).run();
			}
		});
	}

	/** Loads the first page again, replacing the cells. */
	public static void reload(CListGalleryView v) {
		v.page = 1;
		v.clearOnLoad = true;
		new Thread(v.loadRunnable).start();
	}

	public static int getSelectedIndex(CListGalleryView v) {
		return v.selectedIndex;
	}

	/** Picks a category: its action becomes the gallery's request. */
	public static void setSelectedItem(CListGalleryView v, ActionItem item) {
		v.selectedIndex = v.categories.indexOf(item);
		v.actionItem = item;
	}

	/** Marks the picked category and loads its first page in place of the cells. */
	public static void refreshList(CListGalleryView v) {
		v.fillCategories();
		v.loadingDialog.show();
		reload(v);
	}

	public static void updateHeader(CListGalleryView v, String header) {
		v.headerView.setText(header);
	}

	/** The header of a gallery without cells. */
	public void initHeader(String header) {
		headerView.setText(header);
	}

	/** A failed answer: its message with its actions and, unless barred, a retry. */
	public void showFailure(BaseActivity activity, ActionData status) {
		loading = false;
		int count = status.actions.size() + (status.retryDisabled ? 0 : 1);
		CharSequence[] choices = new CharSequence[count];
		for (int i = 0; i < status.actions.size(); i++) {
			choices[i] = status.actions.get(i).label;
		}
		if (!status.retryDisabled) {
			choices[count - 1] = activity.getString(R.string.ui_option_confirm);
		}
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices, new GalleryDialogClickListener(this, status, activity, choices)).show();
	}
}
