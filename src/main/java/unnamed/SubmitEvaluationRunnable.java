/*
 * Sends the evaluation from a worker thread to WsOrderFinish with the order parameters, message
 * and picture ids. It then posts FinishActivityRunnable on success, ShowResultMessageRunnable on a
 * failed status, or ShowErrorRunnable for any exception.
 */
package unnamed;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopEvaluationView;

import java.net.URLEncoder;
import org.json.JSONObject;

final class SubmitEvaluationRunnable implements Runnable {
	final SubmitEvaluationClickListener outer;
	private String picIds;

	SubmitEvaluationRunnable(SubmitEvaluationClickListener outer, String picIds) {
		this.outer = outer;
		this.picIds = picIds;
	}

	@Override
	public final void run() {
		try {
			String msg = WeShopEvaluationView.getMessageEdit(outer.view).getText().toString();
			// An empty message with pictures attached is replaced by review_default_text, while an
			// empty message without pictures is sent empty.
			if (msg.equals("") && !picIds.equals("")) {
				msg = WeShopEvaluationView.getActivity(outer.view).getString(
						R.string.review_default_text);
			}

			String url = UrlBuilder.getBaseUrl(WeShopEvaluationView.getActivity(outer.view), "")
					+ "/weshop/order/WsOrderFinish." + UrlBuilder.extension + "?"
					+ WeShopEvaluationView.getOrderParams(outer.view) + "&msg="
					+ URLEncoder.encode(msg) + "&PicIds="
					+ URLEncoder.encode(picIds)
					+ UrlBuilder.getCommonParams(WeShopEvaluationView.getActivity(outer.view));

			ActionData result = new ActionData(new JSONObject(HttpUtil.request(
					WeShopEvaluationView.getActivity(outer.view), url, 0, true, false))
					.getJSONObject("StatusInfo"));
			if (!result.success) {
				WeShopEvaluationView.getHandler(outer.view).post(
						new ShowResultMessageRunnable(this, result));
			} else {
				WeShopEvaluationView.getHandler(outer.view).post(new FinishActivityRunnable(this));
			}
		} catch (Exception e) {
			// Exceptions from building the URL, making the request or parsing the JSON all reach
			// the user through ShowErrorRunnable.
			WeShopEvaluationView.getHandler(outer.view).post(new ShowErrorRunnable(this, e));
		}
	}
}
