/*
 * Shows a comment list with a send bar below it. bind sets the title, gives Send a
 * CommentSendClickListener, installs a CommentAdapter over the comments list, and shows the result
 * it was given by running ShowCommentsTask at once on the calling thread. Scrolling is forwarded
 * to a CommentScrollListener. Further pages come through the shared loadTask, with page, loading
 * and lastFirstItem as the paging state, and reach the screen through showLoadResult, which posts
 * ShowCommentsTask to the UI handler. The reply fields hold the target of a reply being written.
 */
package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionItem;
import unnamed.Comment;
import unnamed.CommentAdapter;
import unnamed.CommentDialogDismissListener;
import unnamed.CommentResult;
import unnamed.CommentScrollListener;
import unnamed.CommentSendClickListener;
import unnamed.ListConfig;
import unnamed.LoadCommentsTask;
import unnamed.OnListScrollListener;
import unnamed.ShowCommentsTask;

/**
 * The comments of an item or a post: pages of 20 loaded as the list scrolls to its end, an input
 * to post a comment or a reply ("@nickname:"), and per row a reply icon and, on one's own, a remove link.
 */
public final class WeShopCommentListView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem listItem;
	private CommentResult loadResult;
	/**
	 * Shared with the adapter set in bind, so rows added here show after the adapter is notified.
	 */
	private final ArrayList<Comment> comments = new ArrayList<Comment>();
	private final ListConfig listConfig = new ListConfig();
	private CommentAdapter commentAdapter;
	private final Handler uiHandler = new Handler();
	private final ListView listView;
	private final TextView loadingView;
	private final EditText commentInput;
	private final Button sendButton;
	/**
	 * One runnable, built with this view, serves every page load.
	 */
	private final Runnable loadTask = new LoadCommentsTask(this);
	/**
	 * Starts at 1 and only grows, through nextPage.
	 */
	private int page = 1;
	private boolean loading;
	/**
	 * -1 stands for no first visible position seen yet.
	 */
	private int lastFirstItem = -1;
	private String replyPrefix;
	private long replyToId;
	private long replyUserId;

	public WeShopCommentListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		final OnListScrollListener scroll = new CommentScrollListener(this);
		// Only onScroll is forwarded, with the first visible position, the visible count and the
		// total count; scroll state changes are ignored.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				scroll.onScroll(first, visible, total);
			}
		});
		// Zero height with weight 1 lets the list fill the space above the loading text and the
		// input bar.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		loadingView = new TextView(context);
		loadingView.setText(R.string.loading);
		loadingView.setVisibility(GONE);
		addView(loadingView);
		LinearLayout bar = new LinearLayout(context);
		commentInput = new EditText(context);
		commentInput.setHint(R.string.comment_hint);
		commentInput.setBackgroundResource(R.drawable.box_input);
		bar.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		sendButton = new Button(context);
		sendButton.setText(R.string.comment_send);
		bar.addView(sendButton);
		addView(bar);
	}

	/** Shows the first page of the action's comments; Send posts to the action's item or post. */
	public void bind(BaseActivity activity, ActionItem action, CommentResult result) {
		this.activity = activity;
		listItem = action;
		// An empty label falls back to the comment_title text.
		activity.setTitle(action.label.length() > 0 ? action.label : activity.getString(R.string.comment_title));
		sendButton.setOnClickListener(new CommentSendClickListener(this, action));
		commentAdapter = new CommentAdapter(this, activity, listConfig, comments);
		listView.setAdapter(commentAdapter);
		// The result must be stored before ShowCommentsTask runs, because the task is built with
		// this view rather than with the result. run() executes it on the calling thread, not
		// through the handler.
		loadResult = result;
		new ShowCommentsTask(this).run();
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopCommentListView view) {
		return view.uiHandler;
	}

	public static void showMessage(WeShopCommentListView view, Context context, String message) {
		// Hides the loading text first, so a failed load does not stay marked as loading behind
		// the dialog.
		view.loadingView.setVisibility(GONE);
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, new CommentDialogDismissListener(view)).show();
	}

	public static CommentResult getLoadResult(WeShopCommentListView view) {
		return view.loadResult;
	}

	public static void setLoadResult(WeShopCommentListView view, CommentResult result) {
		view.loadResult = result;
	}

	public static ActionItem getListItem(WeShopCommentListView view) {
		return view.listItem;
	}

	public static ListConfig getListConfig(WeShopCommentListView view) {
		return view.listConfig;
	}

	public static ArrayList<Comment> getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static ListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopCommentListView view) {
		return view.loadingView;
	}

	public static int getPage(WeShopCommentListView view) {
		return view.page;
	}

	public static int getPageCount(WeShopCommentListView view) {
		// Returns 0 before any result is set.
		return view.loadResult == null ? 0 : view.loadResult.pageCount;
	}

	public static void nextPage(WeShopCommentListView view) {
		view.page++;
	}

	public static boolean isLoading(WeShopCommentListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static int getLastFirstItem(WeShopCommentListView view) {
		return view.lastFirstItem;
	}

	public static void setLastFirstItem(WeShopCommentListView view, int first) {
		view.lastFirstItem = first;
	}

	public static Runnable getLoadTask(WeShopCommentListView view) {
		return view.loadTask;
	}

	/** A page has arrived: its comments are added on the UI thread. */
	public static void showLoadResult(WeShopCommentListView view) {
		// Unlike bind, this posts the task, so it may be called from the loading thread.
		view.uiHandler.post(new ShowCommentsTask(view));
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static CommentAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView view, CommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyToId(WeShopCommentListView view) {
		return view.replyToId;
	}

	public static void setReplyToId(WeShopCommentListView view, long id) {
		view.replyToId = id;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}
}
