package cn.zhui.client2572937;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import unnamed.ActionItem;
import unnamed.PayChannel;
import unnamed.PayDialogDismissListener;
import unnamed.PayListAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pays for an action (extra "ActionItem", e.g. an unpaid order's Pay): the pay channels, each
 * fetching the pay order (/pay/PayGet) for the action and starting that payer. Paid, it closes
 * with the action's uiControl as its result.
 */
public class PaylistActivity extends Activity {

	public ActionItem actionItem;
	public ArrayList<PayChannel> payChannels = new ArrayList<PayChannel>();
	private PayResponse payResponse;
	private Handler payHandler;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_list);
		setTitle(R.string.pay_title);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		payHandler = new PayResultHandler(this);
		payChannels.add(new PayChannel(this, getString(R.string.pay_channel_wallet), 1));
		payChannels.add(new PayChannel(this, getString(R.string.pay_channel_card), 2));
		((ListView) findViewById(R.id.pay_channels)).setAdapter(new PayListAdapter(this, this));
		findViewById(R.id.pay_skip).setVisibility(View.GONE);
	}

	/** The card plugin's answer (extra "pay_result": success, fail or cancel) is shown, then the screen closes. */
	@Override
	protected void onActivityResult(int requestCode, int code, Intent data) {
		super.onActivityResult(requestCode, code, data);
		if (data != null && data.getStringExtra("pay_result") != null) {
			new AlertDialog.Builder(this).setTitle(R.string.Tip100001)
					.setMessage(getResources().getIdentifier("pay_plugin_" + data.getStringExtra("pay_result"), "string", getPackageName()))
					.setPositiveButton(R.string.ok, new PayDialogDismissListener(this)).show();
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static Handler getPayHandler(PaylistActivity activity) {
		return activity.payHandler;
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}
}
