/*
 * Asks the server for freight on a background thread after the receiver changes, sending the cart
 * id, the receiver's city id and the stored receiver id, then posts the parsed FreightResponse to
 * the view's handler for FreightResultUpdater.
 */
package unnamed;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopOrderCartView;

final class FreightCalculateTask implements Runnable {
	final ReceiverInfoResultListener listener;
	private ReceiverInfo receiver;

	FreightCalculateTask(ReceiverInfoResultListener listener, ReceiverInfo receiver) {
		this.listener = listener;
		this.receiver = receiver;
	}

	public final void run() {
		try {
			BaseActivity activity = WeShopOrderCartView.getActivity(this.listener.view);

			String cartId = WeShopOrderCartView.getCartId(this.listener.view);
			int cityId = this.receiver.cityId;
			long receiverId = WeShopOrderCartView.getReceiverId(this.listener.view);
			String url = UrlBuilder.getBaseUrl(activity, "")
					+ "/weshop/order/WsOrderCartYunfeiCalculator."
					+ UrlBuilder.extension + "?&cartId=" + cartId + "&cityId="
					+ cityId + "&receiverId=" + receiverId
					+ UrlBuilder.getCommonParams(activity);

			String responseString = HttpUtil.request(activity, url, 0, true,
					false);
			FreightResponse result = new FreightResponse(
					responseString);

			WeShopOrderCartView.getHandler(this.listener.view).post(
					new FreightResultUpdater(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
