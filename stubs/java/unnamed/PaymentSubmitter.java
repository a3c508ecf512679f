package unnamed;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONObject;

/**
 * Stand-in for the wallet payer (an Alipay-style "secure payer" service), a billing service. It
 * takes the order string, reports its answer to the payment side of the server stand-in (PayReport)
 * and hands the app the answer text as Message{what, obj}. It answers "cancelled"
 * (resultStatus={6001}); only a test's own call to payNext() makes its next answer "paid"
 * (resultStatus={9000} with the signed result the server returns).
 */
public final class PaymentSubmitter {

	private static volatile boolean payNext;

	/** For tests only: the next payment is answered as paid. */
	public static void payNext() {
		payNext = true;
	}

	public boolean pay(final String orderInfo, final Handler handler, final int what, final Activity activity) {
		final boolean paid = payNext;
		payNext = false;
		new Thread() {
			@Override
			public void run() {
				String answer;
				try {
					int start = orderInfo.indexOf("out_trade_no=\"") + 14;
					String no = orderInfo.substring(start, orderInfo.indexOf('"', start));
					String url = UrlBuilder.getBaseUrl(activity, "") + "/pay/PayReport." + UrlBuilder.extension + "?PayNo=" + no + "&Answer=" + (paid ? "paid" : "cancelled");
					JSONObject json = new JSONObject(HttpUtil.request(activity, url, 0, false, false));
					answer = paid ? "resultStatus={9000};memo={};result={" + json.getString("result") + "}" : "resultStatus={6001};memo={Payment cancelled};result={}";
				} catch (Exception e) {
					answer = "resultStatus={6002};memo={Network error};result={}";
				}
				handler.sendMessage(handler.obtainMessage(what, answer));
			}
		}.start();
		return true;
	}
}
