/*
 * Builds a vertical page with a back button that finishes the activity, a list that takes the
 * remaining height, and a bar with two action buttons. The constructor installs a result listener
 * on the activity and starts the load task on a new thread. That task and the listeners reach the
 * page's private state through the static accessors. When reload is called, it posts to the
 * handler, which sets a new adapter for detailResponse and binds both buttons from its actions
 * list.
 */
package cn.zhui.client2572937.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.DismissClickListener;
import unnamed.OrderConfirmClickListener;
import unnamed.OrderDetail;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailResultListener;
import unnamed.OrderPayClickListener;
import unnamed.SecondItemClickListener;

/**
 * One order's detail: its product rows, the summary footer, and the order's actions below (the
 * first one, pay when there are two; the second one without asking). Reloads when a sub-screen
 * returns 60235.
 */
public final class WeShopOrderDetailPage extends LinearLayout {

	private final BaseActivity activity;
	private OrderDetail detailResponse;
	/**
	 * Bound to the looper of the thread that builds the page, so the runnable that reload posts
	 * runs on that thread.
	 */
	private final Handler handler = new Handler();
	/**
	 * A single task instance per page; getLoadTask exposes it so the same load can be started
	 * again.
	 */
	private final Runnable loadTask = new OrderDetailLoadTask(this);
	private final ListView listView;
	private final Button firstButton;
	private final Button secondButton;

	public WeShopOrderDetailPage(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		Button back = new Button(activity);
		back.setText(R.string.order_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WeShopOrderDetailPage.this.activity.finish();
			}
		});
		addView(back);
		listView = new ListView(activity);
		// A height of 0 with weight 1 lets the list fill whatever the back button and the bar
		// leave.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bar = new LinearLayout(activity);
		firstButton = new Button(activity);
		secondButton = new Button(activity);
		bar.addView(firstButton);
		bar.addView(secondButton);
		addView(bar);
		// Replaces any earlier listener on the activity, so sub-screen results now reach this
		// page.
		activity.activityResultListener = new OrderDetailResultListener(this);
		new Thread(loadTask).start();
	}

	/** Shows the loaded detail; called from the loading thread, so it moves to the UI thread. */
	public void reload() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// A new adapter is set on every call, so a second load replaces the rows rather
				// than adding to them.
				listView.setAdapter(new OrderDetailAdapter(WeShopOrderDetailPage.this, activity, detailResponse));
				bind(firstButton, 0);
				bind(secondButton, 1);
			}
		});
	}

	/**
	 * Index 0 feeds the first button and index 1 the second. With one action, the second button is
	 * hidden (size 1 <= 1) and the first gets the confirm listener. With two or more actions, the
	 * first gets the pay listener for action 0 and the second gets SecondItemClickListener.
	 * Actions past index 1 are never shown.
	 */
	private void bind(Button button, int index) {
		if (detailResponse.actions.size() <= index) {
			button.setVisibility(GONE);
			return;
		}
		button.setVisibility(VISIBLE);
		button.setText(detailResponse.actions.get(index).label);
		if (index == 1) {
			button.setOnClickListener(new SecondItemClickListener(this));
		} else if (detailResponse.actions.size() > 1) {
			button.setOnClickListener(new OrderPayClickListener(this, detailResponse.actions.get(0)));
		} else {
			button.setOnClickListener(new OrderConfirmClickListener(this, detailResponse.actions.get(0)));
		}
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static OrderDetail getDetailResponse(WeShopOrderDetailPage page) {
		return page.detailResponse;
	}

	public static void setDetailResponse(WeShopOrderDetailPage page, OrderDetail response) {
		page.detailResponse = response;
	}

	/**
	 * Returns the same field as getDetailResponse.
	 */
	public static OrderDetail getOrderDetail(WeShopOrderDetailPage page) {
		return page.detailResponse;
	}

	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.handler;
	}

	public static Runnable getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}

	/**
	 * The dialog's OK button dismisses through a DismissClickListener bound to this page.
	 */
	public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new DismissClickListener(page)).show();
	}
}
