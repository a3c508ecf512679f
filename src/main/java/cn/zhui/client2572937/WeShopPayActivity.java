/*
 * Sets up the pay screen. It reads the order ids and the seller from the intent, lists two pay
 * channels, and wires the "Pay later" control. The channel entries, the adapter, the result
 * handler and the listeners are all given this activity and use the static accessors to read its
 * state. setPayResponse and setProgressDialog let them store a reply and a dialog here, and
 * dismissProgressDialog later closes that dialog. onCreate fills every field the accessors return,
 * so it must run before any of them is used.
 */
package cn.zhui.client2572937;

import java.util.ArrayList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import unnamed.PayLaterClickListener;
import unnamed.PayResponse;
import unnamed.WePayChannel;
import unnamed.WePayListAdapter;
import unnamed.WePayResultHandler;

/**
 * Pays a shop order: the pay channels, each paying the orders of extra "TIDs" (cart) or "TID" (buy
 * now) through WsOrderPay; "Pay later" leaves for the order-placed screen unpaid. "toUID" is the
 * seller the order-placed screen offers to message.
 */
public class WeShopPayActivity extends Activity {

	/**
	 * Public so the adapter, which is given this activity, can read the channels; the list shows
	 * them in this order, wallet first.
	 */
	public ArrayList<WePayChannel> payChannels = new ArrayList<WePayChannel>();
	private PayResponse payResponse;
	private Handler payHandler;
	private ProgressDialog progressDialog;
	private long orderId;
	private String orderIds;
	private long toUid;
	private int resultCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_list);
		setTitle(R.string.pay_title);
		String tid = getIntent().getStringExtra("TID");
		// A missing or empty "TID" gives 0. Otherwise it must be a decimal number, e.g. "1024"
		// gives 1024, or parseLong throws NumberFormatException.
		orderId = tid == null || tid.length() == 0 ? 0 : Long.parseLong(tid);
		// A missing "TIDs" is stored as "", so getOrderIds never returns null.
		orderIds = getIntent().getStringExtra("TIDs") == null ? "" : getIntent().getStringExtra("TIDs");
		toUid = getIntent().getLongExtra("toUID", 0);
		payHandler = new WePayResultHandler(this);
		// Each channel gets its label and a number: 1 for the wallet entry, 2 for the card entry.
		payChannels.add(new WePayChannel(this, getString(R.string.pay_channel_wallet), 1));
		payChannels.add(new WePayChannel(this, getString(R.string.pay_channel_card), 2));
		((ListView) findViewById(R.id.pay_channels)).setAdapter(new WePayListAdapter(this, this));
		findViewById(R.id.pay_skip).setOnClickListener(new PayLaterClickListener(this));
	}

	/** Keeps the result code of the screen this one opened; the paid answer passes 60235 on. */
	@Override
	protected void onActivityResult(int requestCode, int code, Intent data) {
		super.onActivityResult(requestCode, code, data);
		resultCode = code;
	}

	public void dismissProgressDialog() {
		// Does nothing when no dialog was ever stored or the stored one is not showing.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public static PayResponse getPayResponse(WeShopPayActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static Handler getPayHandler(WeShopPayActivity activity) {
		return activity.payHandler;
	}

	public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static long getOrderId(WeShopPayActivity activity) {
		return activity.orderId;
	}

	public static String getOrderIds(WeShopPayActivity activity) {
		return activity.orderIds;
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}

	public static int getResultCode(WeShopPayActivity activity) {
		return activity.resultCode;
	}
}
