package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.ApiClient;
import unnamed.GridImageAdapter;
import unnamed.ListData;
import unnamed.LoadingDialog;
import unnamed.TextItemAdapter;

/**
 * The image/text grid: pictures of a list page's rows under a text menu of categories; a cell
 * opens its children, a menu pick reloads the pictures.
 */
public final class CListGridImgTxtView extends LinearLayout {

	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem request;
	private ListData data;
	private final ArrayList contentItems = new ArrayList();
	private ArrayList<ActionItem> menu = new ArrayList<ActionItem>();
	private int page = 1;
	private boolean clearOnLoad;
	private int selectedIndex = -1;
	private int cellSize;
	private LoadingDialog progressDialog;
	private GridView gridView;
	private TextItemAdapter menuAdapter;
	private TextView headerView;
	/** Loads the request's page and shows it, or the failure's message. */
	private final Runnable loadTask = new Runnable() {
		public void run() {
			try {
				final ListData loaded = ApiClient.loadList(activity, request, "", page, 0, true);
				handler.post(new Runnable() {
					public void run() {
						progressDialog.dismiss();
						if (loaded.status.success) {
							data = loaded;
							show();
						} else {
							ActionRunner.showError(activity, loaded.status.message, loaded.status);
						}
					}
				});
			} catch (final Exception e) {
				handler.post(new Runnable() {
					public void run() {
						progressDialog.dismiss();
						ActionRunner.showError(activity, e.getMessage(), null);
					}
				});
			}
		}
	};

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setup(BaseActivity activity, ActionItem action, ListData data) {
		this.activity = activity;
		this.request = action;
		this.data = data;
		progressDialog = LoadingDialog.create(activity);
		headerView = new TextView(activity);
		addView(headerView);
		menu = data.categories;
		if (menu.size() > 0) {
			HorizontalScrollView scroll = new HorizontalScrollView(activity);
			LinearLayout row = new LinearLayout(activity);
			scroll.addView(row);
			menuAdapter = new TextItemAdapter(this, menu);
			addView(scroll);
			fillMenu();
		}
		cellSize = activity.screenWidth / 3;
		gridView = new GridView(activity);
		gridView.setNumColumns(3);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		show();
	}

	/** Lays the menu's entries out in a row. */
	private void fillMenu() {
		LinearLayout row = (LinearLayout) ((HorizontalScrollView) getChildAt(1)).getChildAt(0);
		row.removeAllViews();
		for (int i = 0; i < menuAdapter.getCount(); i++) {
			row.addView(menuAdapter.getView(i, null, row));
		}
	}

	/** Shows the held page: its rows replace the cells or follow them. */
	private void show() {
		if (clearOnLoad) {
			contentItems.clear();
		}
		contentItems.addAll(data.contentItems);
		headerView.setText(data.header);
		gridView.setAdapter(new GridImageAdapter(this, activity));
		activity.updatePage(data);
	}

	public static BaseActivity getActivity(CListGridImgTxtView v) {
		return v.activity;
	}

	/** The request; its actionParam is the parent cell after a drill-down. */
	public static ActionItem getRequest(CListGridImgTxtView v) {
		return v.request;
	}

	public static Runnable getLoadTask(CListGridImgTxtView v) {
		return v.loadTask;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView v) {
		return v.progressDialog;
	}

	public static ArrayList getContentItems(CListGridImgTxtView v) {
		return v.contentItems;
	}

	public static int getCellSize(CListGridImgTxtView v) {
		return v.cellSize;
	}

	public static void setPage(CListGridImgTxtView v, int page) {
		v.page = page;
	}

	public static void setClearOnLoad(CListGridImgTxtView v, boolean clear) {
		v.clearOnLoad = clear;
	}

	public static int getSelectedIndex(CListGridImgTxtView v) {
		return v.selectedIndex;
	}

	/** Picks a menu entry: its action becomes the grid's request. */
	public static void setSelectedAction(CListGridImgTxtView v, ActionItem item) {
		v.selectedIndex = v.menu.indexOf(item);
		v.request = item;
	}

	/** Marks the picked entry and loads its first page in place of the cells. */
	public static void reloadContent(CListGridImgTxtView v) {
		v.fillMenu();
		v.page = 1;
		v.clearOnLoad = true;
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}
}
