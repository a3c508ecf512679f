/*
 * Shows an article page by page inside a WebView and keeps the reader's navigation around it. bind
 * builds the toolbar, the hidden next-page button, the web view and two floating buttons,
 * registers this view with the activity, then runs loadContent on a new thread. showPage appends
 * each loaded body to webcontent, and getHtml wraps that body in styled HTML. Navigation keeps its
 * own history: historyback is a stack whose top is the current entry, historyforward holds entries
 * that back left behind, and open either loads an original web address directly or reloads an
 * article from page 1. The htmlshow preferences hold the reading choices that createMenu and
 * getHtml read.
 */
package cn.zhui.client2572937.view;

import java.util.ArrayList;
import java.util.Stack;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentActionClickListener;
import unnamed.ContentActions;
import unnamed.ContentDownloadListener;
import unnamed.ContentInfoCallbackImpl;
import unnamed.ContentNextPageListener;
import unnamed.ContentShowInfo;
import unnamed.ShareClickListener;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.FileChooserChromeClient;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.LoadContentRunnable;
import unnamed.LoadingDialog;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenUrlMenuListener;
import unnamed.RefreshClickListener;
import unnamed.ReloadCallbackImpl;
import unnamed.ShowDialogRunnable;
import unnamed.TextSizeMenuListener;
import unnamed.ToggleImageMenuListener;
import unnamed.ToggleNightModeMenuListener;
import unnamed.ToolbarDragListener;
import unnamed.WebViewDragListener;

/**
 * The article page: the server's pages of an article shown as HTML built here (text size, night
 * mode and images as the reader chose), with paging, links, history, a toolbar that the floating
 * back and menu buttons replace while reading, and the reading menu.
 */
public final class ContentShowView extends RelativeLayout implements ActivityResultListener {

	/**
	 * Assigned at the start of bind; button() constructs its buttons with this field, so it must
	 * be set before any button is made.
	 */
	public BaseActivity context;
	public ActionItem ai;
	public WebView webView;
	public ImageView forward;
	public View toolbar;
	public View menu;
	public View goback;
	public TextView nextPage;
	public Runnable loadContent;
	/**
	 * Created with the view, so it posts to the looper of the thread that constructed the view;
	 * showActionDialog shows its dialog through it.
	 */
	public Handler mHandler = new Handler();
	/**
	 * Volatile so that a change made on one thread is seen by the others.
	 */
	public volatile boolean loading;
	public LoadingDialog progressDialog;
	public Dialog dialog;
	/**
	 * Together with NavID, identifies the article being loaded; history entries record both, and
	 * open restores them.
	 */
	public String url = "";
	public String NavID = "";
	/**
	 * Kept as a string flag; refresh sets it to "1" before loading again.
	 */
	public String Refresh = "0";
	public String webUrl;
	/**
	 * One-based page of the article; showPage compares it with the page count, and open and
	 * refresh reset it to 1.
	 */
	public int CurrentPage = 1;
	public int screenwidth;
	public int screenHeight;
	public int webviewtool_y;
	public boolean IsOrgURL;
	/**
	 * getHtml picks its colours from this field, not from the NightMode preference that createMenu
	 * reads.
	 */
	public boolean NightMode;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;
	/**
	 * Grows with every page that showPage appends and goes into getHtml's body unchanged.
	 */
	public StringBuilder webcontent = new StringBuilder();
	public SharedPreferences p;
	public ContentShowInfo contentshowInfo;
	/** Opens the share screen for the shown article. */
	private Button shareButton;
	/**
	 * The pending file-chooser callback; onActivityResult delivers to it once and then clears it.
	 */
	public ValueCallback<Uri> mUploadMessage;
	/**
	 * The top is the entry being shown; back pops it and shows the entry beneath.
	 */
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	/**
	 * Used as a stack whose newest entry is last; forward takes from the end.
	 */
	public ArrayList<HistoryEntry> historyforward = new ArrayList<HistoryEntry>();

	public ContentShowView(Context context) {
		super(context);
	}

	/** Builds the page for the action and loads its first page. */
	public void bind(BaseActivity activity, ActionItem action) {
		// Must come before the first button() call below, which builds its buttons with this
		// field.
		context = activity;
		ai = action;
		url = action.url;
		p = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		screenwidth = activity.getResources().getDisplayMetrics().widthPixels;
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		// One runnable serves every load; reload and bind start it on a fresh thread each time.
		loadContent = new LoadContentRunnable(this);
		progressDialog = LoadingDialog.create(activity);

		LinearLayout bar = new LinearLayout(activity);
		bar.setId(View.generateViewId());
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.addView(button(R.string.content_back, new BackClickListener(this)));
		forward = new ImageView(activity);
		forward.setId(R.id.forward_button);
		// Starts disabled; open swaps the icon as historyforward gains or loses entries.
		forward.setImageResource(R.drawable.actionbar_forward_disable);
		forward.setOnClickListener(new ForwardClickListener(this));
		bar.addView(forward);
		bar.addView(button(R.string.content_refresh, new RefreshClickListener(this)));
		Button menuButton = button(R.string.content_menu, null);
		menuButton.setOnClickListener(new MenuButtonListener(activity));
		bar.addView(menuButton);
		// Gets no listener here; showPage attaches one once the page's actions are known.
		shareButton = button(R.string.btn_share, null);
		bar.addView(shareButton);
		toolbar = bar;
		addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		nextPage = button(R.string.content_next_page, new ContentNextPageListener(this));
		// Needs an id so the web view can be placed above it.
		nextPage.setId(View.generateViewId());
		nextPage.setVisibility(View.GONE);
		LayoutParams nextParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		nextParams.addRule(ALIGN_PARENT_BOTTOM);
		addView(nextPage, nextParams);

		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ContentWebViewClient(this, new ContentActions()));
		webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new ContentDownloadListener(this));
		webView.setOnTouchListener(new ContentTouchListener(this, action));
		LayoutParams webParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The web view fills the space between the toolbar and the next-page button.
		webParams.addRule(BELOW, bar.getId());
		webParams.addRule(ABOVE, nextPage.getId());
		addView(webView, webParams);

		goback = button(R.string.content_back, null);
		goback.setOnTouchListener(new WebViewDragListener(this));
		// Both floating buttons start hidden, so the toolbar is the visible control at first.
		goback.setVisibility(View.GONE);
		LayoutParams backParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		backParams.addRule(ALIGN_PARENT_LEFT);
		backParams.addRule(CENTER_VERTICAL);
		addView(goback, backParams);
		menu = button(R.string.content_toolbar, null);
		menu.setOnTouchListener(new ToolbarDragListener(this, action));
		menu.setVisibility(View.GONE);
		LayoutParams menuParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		menuParams.addRule(ALIGN_PARENT_RIGHT);
		menuParams.addRule(CENTER_VERTICAL);
		addView(menu, menuParams);

		// Hooks this page into the activity's resume, reload and activity-result paths and makes
		// it the activity's content view.
		activity.resumeCallback = new ContentInfoCallbackImpl(this);
		activity.reloadTask = new ReloadCallbackImpl(this);
		activity.activityResultListener = this;
		activity.contentView = this;
		// Shown before the thread starts, so the dialog is already up for the whole first load.
		progressDialog.show();
		new Thread(loadContent).start();
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/** The reading menu of the options menu. */
	public void createMenu(Menu options) {
		options.add(R.string.text_size_title).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		// Each label is chosen from the stored value: ShowImg 0 picks the image-enable entry,
		// NightMode true picks day mode, and NoOptimize 0 picks the no-optimize entry.
		options.add(p.getInt("ShowImg", 1) == 0 ? R.string.menu_html_image_enable : R.string.menu_html_image_disable)
				.setOnMenuItemClickListener(new ToggleImageMenuListener(this));
		options.add(p.getBoolean("NightMode", false) ? R.string.menu_html_daymode : R.string.menu_html_nightmode)
				.setOnMenuItemClickListener(new ToggleNightModeMenuListener(this));
		options.add(p.getInt("NoOptimize", 0) == 0 ? R.string.menu_html_no_optimize : R.string.menu_html_optimize)
				.setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
		options.add(R.string.menu_html_browser).setOnMenuItemClickListener(new OpenUrlMenuListener(this));
		options.add(R.string.menu_html_close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** Shows a loaded page: page 1 starts the article anew (and its history entry), later pages add to it. */
	public void showPage() {
		ContentShowInfo info = contentshowInfo;
		// Appends rather than replaces, so a later page adds to the body built so far.
		webcontent.append(info.body);
		webUrl = info.webUrl;
		// The client is replaced on every page so that link handling uses this page's actions.
		webView.setWebViewClient(new ContentWebViewClient(this, info.actions));
		shareButton.setOnClickListener(new ShareClickListener(this, ai, info.actions));
		// With pageCount 3, pages 1 and 2 show the Next button and page 3 hides it.
		nextPage.setVisibility(CurrentPage < info.pageCount ? View.VISIBLE : View.GONE);
		// Pushes only for page 1, and only when the top is missing, is an original web page, or
		// names another url or NavID, so loading the same article again adds no duplicate entry.
		if (CurrentPage == 1 && (historyback.isEmpty() || historyback.peek().orgUrl || !historyback.peek().url.equals(url) || !historyback.peek().navId.equals(NavID))) {
			// push returns the entry it added, so navId is set on the object now in the stack.
			historyback.push(new HistoryEntry(url, false, false)).navId = NavID;
		}
		context.updatePage(info);
	}

	/** The page's HTML: the article so far, in the reader's text size, colours and with or without images. */
	public String getHtml() {
		// The stored value is a text appearance style id and defaults to the small style.
		int size = p.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Small maps to 14px and Medium to 18px; any other stored id, the large style included,
		// maps to 22px.
		String fontSize = size == android.R.style.TextAppearance_Small ? "14px" : size == android.R.style.TextAppearance_Medium ? "18px" : "22px";
		StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>body{font-size:").append(fontSize)
				.append(NightMode ? ";background:#111111;color:#bbbbbb" : ";background:#ffffff;color:#222222").append("}");
		if (p.getInt("ShowImg", 1) == 0) {
			// ShowImg 0 hides every image through CSS, while the markup stays in the body.
			html.append("img{display:none}");
		}
		// The heading is empty until a page has been loaded into contentshowInfo.
		html.append("</style></head><body><h3>").append(contentshowInfo == null ? "" : contentshowInfo.actions.title).append("</h3>");
		return html.append(webcontent).append("</body></html>").toString();
	}

	/** Loads the article again (its url/page as set) with the loading dialog. */
	public void reload() {
		// The dialog goes up before the thread starts, so it covers the whole load.
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** Goes to the previous history entry: an original web page, or an article loaded again. */
	public void back() {
		// Needs at least two entries: with one, peek finds an empty stack, and with none, pop
		// does; either way Stack throws EmptyStackException.
		historyforward.add(historyback.pop());
		open(historyback.peek());
	}

	public void forward() {
		// Entries kept here come first; only when there are none does the WebView's own forward
		// history apply.
		if (!historyforward.isEmpty()) {
			// Taking from the end returns the entry that back added last.
			HistoryEntry entry = historyforward.remove(historyforward.size() - 1);
			historyback.push(entry);
			open(entry);
		} else if (webView.canGoForward()) {
			webView.goForward();
		}
	}

	private void open(HistoryEntry entry) {
		// Cleared on every history step, before either branch runs.
		IsOrgURL = false;
		if (entry.orgUrl) {
			// An original web page loads straight into the web view, without the server loader or
			// the loading dialog.
			webView.loadUrl(entry.url);
		} else {
			url = entry.url;
			NavID = entry.navId;
			// An article always restarts at page 1 from its stored url and NavID.
			CurrentPage = 1;
			reload();
		}
		// The icon follows historyforward only, not the WebView's own forward history.
		forward.setImageResource(historyforward.isEmpty() ? R.drawable.actionbar_forward_disable : R.drawable.actionbar_forward_normal);
	}

	/** Loads the page anew from the server (Refresh=1 once), or an original web page in place. */
	public void refresh() {
		if (!historyback.isEmpty() && historyback.peek().orgUrl) {
			// An original web page is reloaded by the web view itself, without a server request.
			webView.reload();
		} else {
			// The flag is set before reload starts the loading thread, so that load carries it.
			Refresh = "1";
			CurrentPage = 1;
			reload();
		}
	}

	/** A failed answer's dialog: its message, its actions and Retry. */
	public void showActionDialog(Context ctx, ActionData data) {
		// With two actions and retry allowed, the array holds three entries: both labels, then
		// Retry.
		CharSequence[] choices = new CharSequence[data.actions.size() + (data.retryDisabled ? 0 : 1)];
		for (int i = 0; i < data.actions.size(); i++) {
			choices[i] = data.actions.get(i).label;
		}
		if (!data.retryDisabled) {
			// Retry sits at index actions.size(), the last slot, which exists only when retry is
			// not disabled.
			choices[data.actions.size()] = ctx.getString(R.string.retry);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setIcon(R.drawable.ic_dialog_alert).setTitle(data.message)
				.setItems(choices, new ContentActionClickListener(this, data, ctx, choices));
		// The dialog is shown through mHandler, on that handler's thread, not on the caller's.
		mHandler.post(new ShowDialogRunnable(this, builder));
	}

	/** The file a web form asked for (request code 1) goes back to the page. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Acts only on request code 1 while a callback is still pending; other results pass
		// through untouched.
		if (requestCode == 1 && mUploadMessage != null) {
			// A cancelled pick or a missing intent hands back null, which still answers the page's
			// request.
			mUploadMessage.onReceiveValue(intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
			// Cleared so that the same callback is never answered twice.
			mUploadMessage = null;
		}
	}

	/** The Menu button opens the reading menu. */
	private static final class MenuButtonListener implements View.OnClickListener {
		private BaseActivity activity;

		MenuButtonListener(BaseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.openOptionsMenu();
		}
	}
}
