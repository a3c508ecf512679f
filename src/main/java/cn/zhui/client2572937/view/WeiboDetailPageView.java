/*
 * Inflates a fixed layout and caches its views in the constructor. bind stores the action, sets
 * the activity's resume and reload callbacks, and starts the first load. Each load runs
 * loadRunnable on a new thread behind the progress dialog. The result reaches the screen through
 * showDetail, which posts a WeiboDetailUpdater to the handler. Two lists share one ListView,
 * chosen by currentTab, and each has its own adapter and next-page counter. loadMoreTask fetches
 * later pages using listParam. The runnables, callbacks and adapters work on the page only through
 * the static accessors, which do nothing beyond get and set.
 */
package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.ContentItem;
import unnamed.DetailListLoadRunnable;
import unnamed.DetailPageLoadCallback;
import unnamed.DetailPageReloadCallback;
import unnamed.DetailResult;
import unnamed.WeiboLoadRunnable;
import unnamed.WeiboActionChoiceListener;
import unnamed.LinkSpan;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailUpdater;
import unnamed.WeiboListAdapter;

/**
 * A post page: loads the post of its action (author, text, picture or quoted post, counters), then
 * shows one of its two lists under it; the counters switch the list, the last row loads more.
 */
public final class WeiboDetailPageView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Set through setLoading; showActionDialog clears it when a load fails.
	 */
	private boolean loading;
	/**
	 * Hold the last loaded answers; the helpers set and read them through the accessors.
	 */
	private DetailResult detailResult;
	private ListResult listResult;
	/** The list shown: 1 the first tab (reposts), 2 the second (comments). */
	private byte currentTab = 1;
	/** The query of the shown list's next pages. */
	private String listParam;
	/** The next page of each list; the post's answer brings page 1. */
	private int firstListPage = 2;
	private int secondListPage = 2;
	/**
	 * Null until a tab's list is first built; reload clears both so each is rebuilt.
	 */
	private WeiboListAdapter firstAdapter;
	private WeiboListAdapter secondAdapter;
	/**
	 * Bound to the looper of the thread that builds the view; showDetail posts through it.
	 */
	private final Handler handler = new Handler();
	/**
	 * Created in bind; reload and showActionDialog assume bind has already run.
	 */
	private Dialog progressDialog;
	/**
	 * A single instance each; each load starts it on a new thread.
	 */
	private final Runnable loadRunnable = new WeiboLoadRunnable(this);
	private final Runnable loadMoreTask = new DetailListLoadRunnable(this);

	private final ImageView avatarView;
	private final TextView nameView;
	private final TextView contentView;
	private final ImageView picView;
	private final View quotedView;
	private final TextView quotedNameView;
	private final TextView quotedContentView;
	private final ImageView quotedPicView;
	private final TextView quotedLikeView;
	private final TextView quotedCommentView;
	private final TextView summaryView;
	private final TextView shareCountView;
	private final TextView commentCountView;
	private final View commentButton;
	private final View repostButton;
	private final View shareButton;
	private final ListView listView;

	public WeiboDetailPageView(Context context) {
		super(context);
		// Inflating with this as the root attaches the layout as children, which is what lets the
		// findViewById calls below succeed.
		inflate(context, R.layout.weibo_detail_page, this);
		avatarView = (ImageView) findViewById(R.id.weibo_avatar);
		nameView = (TextView) findViewById(R.id.weibo_name);
		contentView = (TextView) findViewById(R.id.weibo_content);
		picView = (ImageView) findViewById(R.id.weibo_pic);
		quotedView = findViewById(R.id.weibo_quoted);
		quotedNameView = (TextView) findViewById(R.id.weibo_quoted_name);
		quotedContentView = (TextView) findViewById(R.id.weibo_quoted_content);
		quotedPicView = (ImageView) findViewById(R.id.weibo_quoted_pic);
		quotedLikeView = (TextView) findViewById(R.id.weibo_quoted_like);
		quotedCommentView = (TextView) findViewById(R.id.weibo_quoted_comment);
		summaryView = (TextView) findViewById(R.id.weibo_summary);
		shareCountView = (TextView) findViewById(R.id.weibo_share_count);
		commentCountView = (TextView) findViewById(R.id.weibo_comment_count);
		commentButton = findViewById(R.id.weibo_comment_button);
		repostButton = findViewById(R.id.weibo_repost_button);
		shareButton = findViewById(R.id.weibo_share_button);
		listView = (ListView) findViewById(R.id.weibo_list);
		// Without this movement method the link spans written by fillContents would not react to
		// taps.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
		quotedContentView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** Shows the post of the action: starts its load behind the progress dialog. */
	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		// The activity calls back into this page on resume and on reload through these two hooks.
		activity.resumeCallback = new DetailPageLoadCallback(this);
		activity.reloadTask = new DetailPageReloadCallback(this);
		// Created before reload, which shows it straight away.
		progressDialog = LoadingDialog.create(activity);
		reload(this, activity);
	}

	public static void reload(WeiboDetailPageView view, BaseActivity activity) {
		// Each tab's list is built anew from the reloaded post.
		view.firstAdapter = null;
		view.secondAdapter = null;
		// Shown before the thread starts, so the whole load runs behind it.
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/** Fills the page with the loaded post, on the UI thread. */
	public static void showDetail(WeiboDetailPageView view, BaseActivity activity, WeiboDetail detail) {
		// The update is posted so that all view changes run on the handler's thread.
		view.handler.post(new WeiboDetailUpdater(view, detail, activity));
	}

	/** Writes the text parts into the TextView; a part with an action is a link that runs it. */
	public static void fillContents(WeiboDetailPageView view, ArrayList<ContentItem> contents, TextView textView) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (ContentItem part : contents) {
			// The start offset is taken before the append, so the span covers exactly this part.
			// For example, parts "Hi " and "@bob" with an action give a link over offsets 3 to 7.
			// Only the first action of a part is used. An empty contents list leaves the text
			// empty.
			int start = text.length();
			text.append(part.content);
			if (part.actions.size() > 0) {
				// Exclusive at both ends, so text inserted at a link's edge does not join the
				// link.
				text.setSpan(new LinkSpan(view, part.actions.get(0)), start, text.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		textView.setText(text);
	}

	/**
	 * A failed answer: its message with its actions to choose from, then Retry (unless the answer
	 * disables it) and Cancel. The load is over, so a Retry can start it again.
	 */
	public void showActionDialog(BaseActivity activity, ActionData status) {
		loading = false;
		progressDialog.dismiss();
		// The order is the answer's actions, then Retry unless disabled, then Cancel. The listener
		// gets the same array so it can map a tapped index. With two actions and Retry allowed,
		// indexes 0 and 1 are the actions, 2 is Retry and 3 is Cancel.
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem action : status.actions) {
			choices.add(action.label);
		}
		if (!status.retryDisabled) {
			choices.add(activity.getString(R.string.retry));
		}
		choices.add(activity.getString(R.string.cancel));
		CharSequence[] items = choices.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new WeiboActionChoiceListener(this, status, activity, items)).show();
	}

	/** The list sits in a scroll view: it is made as tall as all its rows. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter == null) {
			return;
		}
		// Rows are measured at most the screen width, so text wraps, with an unspecified height,
		// so each row reports its full height.
		int width = MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST);
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build every row anew for measuring.
			View row = adapter.getView(i, null, list);
			row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			row.measure(width, MeasureSpec.UNSPECIFIED);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// Dividers fall only between rows, hence count minus one; Math.max keeps an empty list at
		// 0 instead of minus one divider. For example, three rows of 100px with a 2px divider give
		// 304.
		params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeiboDetailPageView view) {
		return view.actionItem;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static DetailResult getDetailResult(WeiboDetailPageView view) {
		return view.detailResult;
	}

	public static void setDetailResult(WeiboDetailPageView view, DetailResult result) {
		view.detailResult = result;
	}

	public static ListResult getListResult(WeiboDetailPageView view) {
		return view.listResult;
	}

	public static void setListResult(WeiboDetailPageView view, ListResult result) {
		view.listResult = result;
	}

	/**
	 * 1 means the first tab and 2 the second, as set by the tab listeners.
	 */
	public static byte getCurrentTab(WeiboDetailPageView view) {
		return view.currentTab;
	}

	public static void setCurrentTab(WeiboDetailPageView view, byte tab) {
		view.currentTab = tab;
	}

	public static String getListParam(WeiboDetailPageView view) {
		return view.listParam;
	}

	/**
	 * Writes listParam, the query loadMoreTask uses for the shown list's next page.
	 */
	public static void setNextPage(WeiboDetailPageView view, String nextPage) {
		view.listParam = nextPage;
	}

	/**
	 * Starts at 2, since the post's own answer already carries page 1.
	 */
	public static int getFirstListPage(WeiboDetailPageView view) {
		return view.firstListPage;
	}

	public static void setFirstListPage(WeiboDetailPageView view, int page) {
		view.firstListPage = page;
	}

	public static int getSecondListPage(WeiboDetailPageView view) {
		return view.secondListPage;
	}

	public static void setSecondListPage(WeiboDetailPageView view, int page) {
		view.secondListPage = page;
	}

	public static WeiboListAdapter getFirstAdapter(WeiboDetailPageView view) {
		return view.firstAdapter;
	}

	public static void setFirstAdapter(WeiboDetailPageView view, WeiboListAdapter adapter) {
		view.firstAdapter = adapter;
	}

	public static WeiboListAdapter getSecondAdapter(WeiboDetailPageView view) {
		return view.secondAdapter;
	}

	public static void setSecondAdapter(WeiboDetailPageView view, WeiboListAdapter adapter) {
		view.secondAdapter = adapter;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static Dialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(WeiboDetailPageView view) {
		return view.loadRunnable;
	}

	public static Runnable getLoadMoreTask(WeiboDetailPageView view) {
		return view.loadMoreTask;
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}

	public static ImageView getAvatarView(WeiboDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(WeiboDetailPageView view) {
		return view.nameView;
	}

	public static TextView getContentView(WeiboDetailPageView view) {
		return view.contentView;
	}

	public static ImageView getPicView(WeiboDetailPageView view) {
		return view.picView;
	}

	/** The quoted post's block. */
	public static View getQuotedView(WeiboDetailPageView view) {
		return view.quotedView;
	}

	public static TextView getQuotedNameView(WeiboDetailPageView view) {
		return view.quotedNameView;
	}

	/** The quoted post's text. */
	public static TextView getQuotedContentView(WeiboDetailPageView view) {
		return view.quotedContentView;
	}

	public static ImageView getQuotedPicView(WeiboDetailPageView view) {
		return view.quotedPicView;
	}

	public static TextView getQuotedLikeView(WeiboDetailPageView view) {
		return view.quotedLikeView;
	}

	public static TextView getQuotedCommentView(WeiboDetailPageView view) {
		return view.quotedCommentView;
	}

	public static TextView getSummaryView(WeiboDetailPageView view) {
		return view.summaryView;
	}

	/** The share counter, the first tab's label. */
	public static TextView getShareCountView(WeiboDetailPageView view) {
		return view.shareCountView;
	}

	/** The comment counter, the second tab's label. */
	public static TextView getCommentCountView(WeiboDetailPageView view) {
		return view.commentCountView;
	}

	public static View getCommentButton(WeiboDetailPageView view) {
		return view.commentButton;
	}

	public static View getRepostButton(WeiboDetailPageView view) {
		return view.repostButton;
	}

	public static View getShareButton(WeiboDetailPageView view) {
		return view.shareButton;
	}
}
