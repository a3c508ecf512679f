package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.ModulePageLayout;
import cn.zhui.client2572937.component.MyScrollViewTo;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageHtmlRunnable;
import unnamed.ModulePageDialogClickListener;
import unnamed.ModulePageLoadRunnable;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: HTML in a web view, or native blocks drawn by ModulePageLayout in a scroll view.
 * Bound without a page it loads the page of its action (actionId = module id, actionParam = page
 * parameters) itself; reload loads it again.
 */
public final class ModulePageView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem action;
	private ModulePage pageData;
	private int moduleId;
	private String pageParams = "";
	private volatile boolean loading;
	private LoadingDialog loadingDialog;
	private final Runnable loadRunnable = new ModulePageLoadRunnable(this);
	private final Handler handler = new Handler();
	private final WebView webView;
	private final MyScrollViewTo contentLayout;
	private final ModulePageLayout renderer;
	private BaseMenuBar menuBar;

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		CookieSyncManager.createInstance(context);
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		webView.setVisibility(View.GONE);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		contentLayout = new MyScrollViewTo(context);
		renderer = new ModulePageLayout(context);
		contentLayout.addView(renderer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void bind(BaseActivity act, ActionItem item, ModulePage page) {
		activity = act;
		action = item;
		moduleId = item.actionId;
		pageParams = item.actionParam;
		loadingDialog = LoadingDialog.create(act);
		if (page != null) {
			pageData = page;
			showPage(this);
		} else {
			reload(this);
		}
	}

	/** The menu bar that shows this page's menu entries. */
	public void setMenuBar(BaseMenuBar bar) {
		menuBar = bar;
	}

	/** A failed answer: its actions to choose from, then Retry unless the answer forbids it. */
	public void showActions(Activity act, ActionData data) {
		loading = false;
		loadingDialog.dismiss();
		ArrayList<CharSequence> options = new ArrayList<CharSequence>();
		for (ActionItem item : data.actions) {
			options.add(item.label);
		}
		if (!data.retryDisabled) {
			options.add(act.getString(R.string.retry));
		}
		CharSequence[] array = options.toArray(new CharSequence[0]);
		new AlertDialog.Builder(act).setTitle(data.message).setItems(array, new ModulePageDialogClickListener(this, data, act, array)).show();
	}

	public static BaseActivity getActivity(ModulePageView v) {
		return v.activity;
	}

	public static ModulePage getPageData(ModulePageView v) {
		return v.pageData;
	}

	public static void setPageData(ModulePageView v, ModulePage page) {
		v.pageData = page;
	}

	public static int getModuleId(ModulePageView v) {
		return v.moduleId;
	}

	public static String getPageParams(ModulePageView v) {
		return v.pageParams;
	}

	public static boolean isLoading(ModulePageView v) {
		return v.loading;
	}

	public static void setLoading(ModulePageView v, boolean loading) {
		v.loading = loading;
	}

	public static LoadingDialog getLoadingDialog(ModulePageView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoadRunnable(ModulePageView v) {
		return v.loadRunnable;
	}

	public static Handler getHandler(ModulePageView v) {
		return v.handler;
	}

	public static Handler getUiHandler(ModulePageView v) {
		return v.handler;
	}

	public static MyScrollViewTo getContentLayout(ModulePageView v) {
		return v.contentLayout;
	}

	public static WebView getWebView(ModulePageView v) {
		return v.webView;
	}

	public static ModulePageLayout getRenderer(ModulePageView v) {
		return v.renderer;
	}

	/** Shows the page data (from any thread). */
	public static void showPage(ModulePageView v) {
		v.handler.post(new ModulePageHtmlRunnable(v));
	}

	/** The page is shown: the menu takes its entries and the page glides back to its top. */
	public static void onRefreshComplete(ModulePageView v) {
		if (v.menuBar != null && v.pageData != null) {
			v.menuBar.setItems(v.activity, v.pageData.menu);
		}
		v.contentLayout.scrollBackToTop();
	}

	/** Loads the page again, with the loading dialog up until it is shown. */
	public static void reload(ModulePageView v) {
		v.loadingDialog.show();
		new Thread(v.loadRunnable).start();
	}
}
