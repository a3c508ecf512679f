/*
 * Shows a chat as a FrameLayout with two layers: a column holding the message list over an input
 * bar, and on top of it a detail panel that starts hidden. Nothing loads in the constructor.
 * setData stores the activity, action and first result, registers finish and result-code callbacks
 * on the activity, and then runs MessageRefreshRunnable directly. Later results arrive through
 * handleHistoryLoaded, which posts the same runnable to the handler, so a fill triggered from a
 * loading thread goes back to the thread that created the view. Paging state, time strings and the
 * message list live here, and helper classes read and write them through static accessors.
 */
package cn.zhui.client2572937.view;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ChatResultCodeListener;
import unnamed.FinishCallback;
import unnamed.MessageAdapter;
import unnamed.MessageDismissListener;
import unnamed.MessageItem;
import unnamed.MessageLoadRunnable;
import unnamed.MessageSendListener;
import unnamed.MessageRefreshRunnable;
import unnamed.MessageScrollListener;
import unnamed.NoOpClickListener;

/**
 * A chat with one user (action 240, "&toUID=" in its parameter): 10 messages a page, older pages
 * loaded at the top, an input bar to send, and a panel with a linked message's detail. Leaving it
 * sets result 60235 so the conversation list reloads.
 */
public final class WeShopMessageHistroyListView extends FrameLayout {

	private BaseActivity hostActivity;
	private ActionItem action;
	/**
	 * Public and never assigned in this class, so it stays null until other code sets it.
	 */
	public MessageAdapter adapter;
	/**
	 * Bound to the thread that constructs the view. handleHistoryLoaded relies on this to hand
	 * results back to that thread.
	 */
	private final Handler uiHandler = new Handler();
	private ActionResult history;
	/**
	 * Final, so helpers can change only its contents through getMessages, never replace the list
	 * itself.
	 */
	private final ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
	private final ListView listView;
	private final MySendMessage inputView;
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	private String lastSentTime;
	private String earliestTime;
	/**
	 * Starts at 1 and moves only through setPage and nextPage. pageCount stays 0 until a helper
	 * sets it.
	 */
	private int page = 1;
	private int pageCount;
	/**
	 * This class only stores the flag. Reading and setting it around loads is left to the helpers.
	 */
	private boolean loading;
	/**
	 * Created once, so getLoadRunnable hands out the same Runnable instance for every load.
	 */
	private final Runnable loadRunnable = new MessageLoadRunnable(this);
	private final LinearLayout detailPanel;
	private final ImageView arrowView;
	private final ImageView avatarView;
	private final TextView titleView;
	private final TextView contentView;
	private final Button hideButton;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		// This local variable shadows the int field page inside the constructor. The field still
		// starts at 1.
		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		listView = new ListView(context);
		listView.setOnScrollListener(new MessageScrollListener(this));
		// Height 0 with weight 1 gives the list all the height the input bar does not use.
		page.addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		inputView = new MySendMessage(context);
		inputView.setOnSendListener(new MessageSendListener(this));
		page.addView(inputView);
		addView(page);
		detailPanel = new LinearLayout(context);
		detailPanel.setOrientation(LinearLayout.VERTICAL);
		detailPanel.setBackgroundColor(Color.WHITE);
		detailPanel.setPadding(16, 16, 16, 16);
		// Added to the FrameLayout after the chat column, so when a helper makes it visible it
		// draws over the chat.
		detailPanel.setVisibility(GONE);
		// Setting a click listener makes the panel clickable, so touches on it are consumed by the
		// panel instead of reaching the list beneath.
		detailPanel.setOnClickListener(new NoOpClickListener(this));
		arrowView = new ImageView(context);
		arrowView.setImageResource(R.drawable.message_arrow);
		detailPanel.addView(arrowView);
		avatarView = new ImageView(context);
		// Added with 0 x 0 layout params, so the avatar takes no space until its size is changed
		// elsewhere.
		detailPanel.addView(avatarView, new LinearLayout.LayoutParams(0, 0));
		titleView = new TextView(context);
		detailPanel.addView(titleView);
		contentView = new TextView(context);
		detailPanel.addView(contentView);
		hideButton = new Button(context);
		hideButton.setText(R.string.message_hide);
		detailPanel.addView(hideButton);
		// Wrap_content height keeps the panel only as tall as its contents, not full-screen.
		addView(detailPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Shows the first page of the chat of the action. */
	public void setData(BaseActivity activity, ActionResult result, ActionItem item) {
		hostActivity = activity;
		action = item;
		// An empty label falls back to the default chat title string.
		activity.setTitle(item.label.length() > 0 ? item.label : activity.getString(R.string.message_chat_title));
		// Both callbacks receive this view and replace whatever the activity held in those fields
		// before.
		activity.finishListener = new FinishCallback(this);
		activity.resultCodeListener = new ChatResultCodeListener(this);
		history = result;
		// Runs on the caller's thread instead of through the handler, so setData has to be called
		// on the UI thread because the runnable fills views.
		new MessageRefreshRunnable(this).run();
	}

	public static BaseActivity getHostActivity(WeShopMessageHistroyListView view) {
		return view.hostActivity;
	}

	public static ActionItem getAction(WeShopMessageHistroyListView view) {
		return view.action;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView view) {
		return view.uiHandler;
	}

	public static ActionResult getHistory(WeShopMessageHistroyListView view) {
		return view.history;
	}

	public static void setHistory(WeShopMessageHistroyListView view, ActionResult history) {
		view.history = history;
	}

	/** An older page has arrived: it is put on top on the UI thread. */
	public static void handleHistoryLoaded(WeShopMessageHistroyListView view) {
		// Posting instead of running directly lets this be called from a loading thread. The fill
		// then runs on the handler's thread.
		view.uiHandler.post(new MessageRefreshRunnable(view));
	}

	public static ArrayList<MessageItem> getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static MySendMessage getInputView(WeShopMessageHistroyListView view) {
		return view.inputView;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static String getLastSentTime(WeShopMessageHistroyListView view) {
		return view.lastSentTime;
	}

	public static void setLastSentTime(WeShopMessageHistroyListView view, String time) {
		view.lastSentTime = time;
	}

	public static String getEarliestTime(WeShopMessageHistroyListView view) {
		return view.earliestTime;
	}

	public static void setEarliestTime(WeShopMessageHistroyListView view, String time) {
		view.earliestTime = time;
	}

	public static int getPage(WeShopMessageHistroyListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageHistroyListView view, int page) {
		view.page = page;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static void nextPage(WeShopMessageHistroyListView view) {
		// There is no upper bound here. Stopping at pageCount is up to whoever calls this.
		view.page++;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
	}

	public static Runnable getLoadRunnable(WeShopMessageHistroyListView view) {
		return view.loadRunnable;
	}

	public static void showMessage(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new MessageDismissListener(view)).show();
	}

	public static View getDetailPanel(WeShopMessageHistroyListView view) {
		return view.detailPanel;
	}

	public static View getArrowView(WeShopMessageHistroyListView view) {
		return view.arrowView;
	}

	public static ImageView getAvatarView(WeShopMessageHistroyListView view) {
		return view.avatarView;
	}

	public static TextView getTitleView(WeShopMessageHistroyListView view) {
		return view.titleView;
	}

	public static TextView getContentView(WeShopMessageHistroyListView view) {
		return view.contentView;
	}

	public static View getHideButton(WeShopMessageHistroyListView view) {
		return view.hideButton;
	}
}
