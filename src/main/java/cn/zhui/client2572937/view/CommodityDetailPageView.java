package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.CommodityActionClickListener;
import unnamed.CommodityAdapter;
import unnamed.CommodityDetailCallback;
import unnamed.CommodityDetailLoadTask;
import unnamed.CommodityDetailUpdater;
import unnamed.CommodityItem;
import unnamed.DetailResult;
import unnamed.LoadingDialog;

/**
 * A page that lists commodities, loaded from its own action (ApiClient.loadDetail). A failed
 * answer offers its actions and Retry; a load error offers Retry or Exit.
 */
public final class CommodityDetailPageView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	private DetailResult detailData;
	private boolean loading;
	private Dialog loadingDialog;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Runnable loadTask;
	private ArrayList<CommodityItem> commodityItems = new ArrayList<CommodityItem>();
	private ListView list;

	public CommodityDetailPageView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
	}

	/** Starts loading the action's page with the loading dialog showing. */
	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		loadingDialog = LoadingDialog.create(activity);
		loadTask = new CommodityDetailLoadTask(this);
		loadingDialog.show();
		new Thread(loadTask).start();
	}

	/** Takes the loaded rows (from any thread) and has the list redrawn on the UI thread. */
	public void setUI(BaseActivity activity, ArrayList<CommodityItem> content) {
		commodityItems = content;
		handler.post(new UpdateRunnable(new CommodityDetailUpdater(this)));
	}

	/** A failed answer: a menu of its actions, then Retry unless retry is disabled. */
	public void showFailure(BaseActivity activity, ActionData status) {
		loading = false;
		loadingDialog.dismiss();
		int count = status.actions.size() + (status.retryDisabled ? 0 : 1);
		CharSequence[] choices = new CharSequence[count];
		for (int i = 0; i < status.actions.size(); i++) {
			choices[i] = status.actions.get(i).label;
		}
		if (!status.retryDisabled) {
			choices[count - 1] = activity.getString(R.string.retry);
		}
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(choices, new CommodityActionClickListener(this, status, activity, choices)).show();
	}

	/** Shows the rows and hands the loaded detail to the screen. */
	public static void updatePage(CommodityDetailPageView view, BaseActivity activity) {
		if (view.list == null) {
			view.list = new ListView(activity);
			view.addView(view.list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		view.list.setAdapter(new CommodityAdapter(view, activity));
		new CommodityDetailCallback(view).onResume();
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static DetailResult getDetailData(CommodityDetailPageView view) {
		return view.detailData;
	}

	public static void setDetailData(CommodityDetailPageView view, DetailResult detailData) {
		view.detailData = detailData;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static Dialog getLoadingDialog(CommodityDetailPageView view) {
		return view.loadingDialog;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static Runnable getLoadTask(CommodityDetailPageView view) {
		return view.loadTask;
	}

	public static ArrayList<CommodityItem> getCommodityItems(CommodityDetailPageView view) {
		return view.commodityItems;
	}

	/** Runs a page update on the UI thread. */
	private static final class UpdateRunnable implements Runnable {
		private final CommodityDetailUpdater updater;

		UpdateRunnable(CommodityDetailUpdater updater) {
			this.updater = updater;
		}

		@Override
		public void run() {
			updater.execute();
		}
	}
}
