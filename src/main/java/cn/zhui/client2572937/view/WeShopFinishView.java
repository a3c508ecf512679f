/*
 * Shows the outcome of an order as a line of text and a set of buttons, all added in bind. bind
 * must be called once after construction. It sets the title, picks the success or failure text,
 * adds the home and orders buttons, and adds a message button only for a non-zero toUid. It also
 * installs two listeners on the activity, replacing any earlier ones. getActivity gives those
 * listener classes access to the activity.
 */
package cn.zhui.client2572937.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.FinishResultListener;
import unnamed.GoHomeClickListener;
import unnamed.LoadOrdersClickListener;
import unnamed.FinishViewResultCodeListener;
import unnamed.SendToUserClickListener;

/**
 * The order-placed screen (action 200003, extras buyok and toUID): home, my orders and, with a
 * seller, message the seller (action 240 via SendToUserClickListener). Leaving it sets result 1.
 */
public final class WeShopFinishView extends LinearLayout {

	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, boolean buyOk, long toUid) {
		this.activity = activity;
		activity.setTitle(R.string.finish_title);
		TextView text = new TextView(activity);
		text.setTextSize(20);
		text.setPadding(16, 16, 16, 16);
		text.setText(buyOk ? R.string.finish_ok : R.string.finish_not_ok);
		addView(text);
		Button home = new Button(activity);
		home.setText(R.string.finish_home);
		home.setOnClickListener(new GoHomeClickListener(this));
		addView(home);
		Button orders = new Button(activity);
		orders.setText(R.string.finish_orders);
		orders.setOnClickListener(new LoadOrdersClickListener(this));
		addView(orders);
		// Any value other than 0, negative ones included, adds the button and is passed to
		// SendToUserClickListener.
		if (toUid != 0) {
			Button message = new Button(activity);
			message.setText(R.string.finish_message);
			message.setOnClickListener(new SendToUserClickListener(this, toUid));
			addView(message);
		}
		activity.finishListener = new FinishResultListener(this);
		activity.resultCodeListener = new FinishViewResultCodeListener(this);
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
