/*
 * Shows an arbitrary web address in a WebView, with a toolbar of back, forward and reload above it
 * and two floating buttons that start hidden. bind builds the views, hands this view to a listener
 * on each WebView hook and touch handler, registers a title callback and a file-chooser result
 * listener on the activity, and then loads the action's url. The public fields hold the state
 * those listeners share, among them the two history collections, the drag position and the pending
 * upload callback.
 */
package cn.zhui.client2572937.view;

import java.util.ArrayList;
import java.util.Stack;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionItem;
import unnamed.FileChooserResultListener;
import unnamed.HistoryEntry;
import unnamed.InnerBackClickListener;
import unnamed.InnerDownloadListener;
import unnamed.InnerForwardClickListener;
import unnamed.InnerReloadClickListener;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewTouchListener;
import unnamed.OrgTitleListener;
import unnamed.SwipeTouchListener;
import unnamed.ToolbarTouchListener;
import unnamed.UrlBuilder;

/**
 * The in-app browser: a web page with back, forward and reload, whose title becomes the screen's,
 * and floating back and toolbar buttons while reading.
 */
public final class InnerWebView extends RelativeLayout {

	/**
	 * Assigned at the start of bind; button() builds its buttons with this field.
	 */
	public BaseActivity context;
	public WebView webView;
	public ImageView forward;
	public View toolbar;
	public View menu;
	public View goback;
	/**
	 * Created with the view, so it posts to the looper of the thread that constructed the view.
	 */
	public Handler mHandler = new Handler();
	/**
	 * Starts empty; the view's code does not set it.
	 */
	public String OrgTitle = "";
	public int webviewtool_y;
	public int screenHeight;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;
	/**
	 * The pending file-chooser callback.
	 */
	public ValueCallback<Uri> mUploadMessage;
	/**
	 * Starts empty; bind does not fill either history collection.
	 */
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public ArrayList<HistoryEntry> historyforward = new ArrayList<HistoryEntry>();

	public InnerWebView(Context context) {
		super(context);
	}

	/** Builds the browser and loads the action's url (an address on the server when relative). */
	public void bind(BaseActivity activity, ActionItem action) {
		// Must come before the first button() call below, which builds its buttons with this
		// field.
		context = activity;
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

		LinearLayout bar = new LinearLayout(activity);
		bar.setId(View.generateViewId());
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.addView(button(R.string.content_back, new InnerBackClickListener(this)));
		forward = new ImageView(activity);
		forward.setId(R.id.forward_button);
		// Starts disabled, like the article page's forward button.
		forward.setImageResource(R.drawable.actionbar_forward_disable);
		forward.setOnClickListener(new InnerForwardClickListener(this));
		bar.addView(forward);
		bar.addView(button(R.string.content_refresh, new InnerReloadClickListener(this)));
		toolbar = bar;
		addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new InnerDownloadListener(this));
		webView.setOnTouchListener(new SwipeTouchListener(this, action));
		LayoutParams webParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The web view fills everything below the toolbar; this page has no next-page button.
		webParams.addRule(BELOW, bar.getId());
		addView(webView, webParams);

		goback = button(R.string.content_back, null);
		goback.setOnTouchListener(new InnerWebViewTouchListener(this));
		// Both floating buttons start hidden, so the toolbar is the visible control at first.
		goback.setVisibility(View.GONE);
		LayoutParams backParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		backParams.addRule(ALIGN_PARENT_LEFT);
		backParams.addRule(CENTER_VERTICAL);
		addView(goback, backParams);
		menu = button(R.string.content_toolbar, null);
		menu.setOnTouchListener(new ToolbarTouchListener(this, action));
		menu.setVisibility(View.GONE);
		LayoutParams menuParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		menuParams.addRule(ALIGN_PARENT_RIGHT);
		menuParams.addRule(CENTER_VERTICAL);
		addView(menu, menuParams);

		// The activity's resume and activity-result hooks now reach this page through these
		// listeners.
		activity.resumeCallback = new OrgTitleListener(this);
		activity.activityResultListener = new FileChooserResultListener(this);
		String url = action.url;
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = UrlBuilder.getBaseUrl(activity, action.baseUrl) + "/" + url;
		}
		webView.loadUrl(url);
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}
}
