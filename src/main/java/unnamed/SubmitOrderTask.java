/*
 * Submits the order from a worker thread and routes the user on the result. It reads count, item,
 * sku, comment, receiver, order identity and delivery choice from the view and sends them as query
 * parameters in one request. After parsing the reply, success opens the pay screen when payment is
 * needed and otherwise a placed-order screen, both for a result under code 60234. A server
 * rejection is posted to the handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.WeShopPayActivity;
import cn.zhui.client2572937.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderTask implements Runnable{

	final SubmitOrderClickListener listener;
	
	SubmitOrderTask(SubmitOrderClickListener pSubmitOrderClickListener) {
		this.listener = pSubmitOrderClickListener;
	}
	
	@Override
	public void run() {
		try {
			if (!WeShopOrderSubmitView.getCommentInput(listener.view).getText()
					.equals("")) {
				WeShopOrderSubmitView.setComment(listener.view,
						WeShopOrderSubmitView.getCommentInput(listener.view).getText().toString());
			}
			BaseActivity activity = WeShopOrderSubmitView.getActivity(listener.view);
			// The count sent is the sku's buyCount, which only a successful stock check updates,
			// not a value still pending from the range dialog.
			int buyCount = WeShopOrderSubmitView.getSku(listener.view).buyCount;
			long demandId = WeShopOrderSubmitView.getSku(listener.view).itemId;
			long skuId = WeShopOrderSubmitView.getSku(listener.view).skuId;
			String buyComment = WeShopOrderSubmitView.getComment(listener.view);
			long receiverId = WeShopOrderSubmitView.getReceiverId(listener.view);
			String orderIdentity = WeShopOrderSubmitView.getOrderInfo(listener.view).orderIdentity;
			String deliver = WeShopOrderSubmitView.getDeliver(listener.view);
			// Only the comment goes through URLEncoder; the one-argument encode uses the
			// platform's default encoding.
			String SubmitUrl = UrlBuilder
					.getBaseUrl(activity, "")
					+ "/weshop/order/WsOrderSubmit."
					+ UrlBuilder.extension
					+ "?BuyCount="
					+ buyCount
					+ "&ItemId="
					+ demandId
					+ "&SkuId="
					+ skuId
					+ "&BuyComment="
					+ URLEncoder.encode(buyComment)
					+ "&ReceiverId="
					+ receiverId + "&OrderIdentity=" + orderIdentity + "&deliver=" + deliver
					+ UrlBuilder.getCommonParams(activity);
			String Submitresponse = HttpUtil.request(activity,
					SubmitUrl, 0, true, false);

			SubmitOrderResponse orderResponse = new SubmitOrderResponse(
					Submitresponse);
			// The dialog is closed before branching, so it is gone both on success and on a server
			// rejection.
			WeShopOrderSubmitView.getLoadingDialog(listener.view).dismiss();
			if (orderResponse.result.success) {

				if (orderResponse.needPay) {

					Intent payintent = new Intent(
							WeShopOrderSubmitView.getActivity(listener.view), WeShopPayActivity.class);

					// Both branches read the first shop of the order info, so the order info must
					// list at least one shop.
					payintent
							.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(listener.view).shops
									.get(0).payUid);
					payintent.putExtra("TID", orderResponse.tid);
					WeShopOrderSubmitView.getActivity(listener.view).startActivityForResult(
							payintent, 60234);
				} else {
					Intent resultIntent = new Intent(
							WeShopOrderSubmitView.getActivity(listener.view), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.type = ActionRunner.ORDER_PLACED;
					// This branch passes the shop's uid rather than its payUid.
					resultIntent.putExtra("buyok", true);
					resultIntent.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(listener.view).shops
							.get(0).uid);
					resultIntent.putExtra("ActionItem", actionItem);

					WeShopOrderSubmitView.getActivity(listener.view).startActivityForResult(
							resultIntent, 60234);

				}

			} else {
				// A rejection message is shown by SubmitOrderResultRunnable on the handler's
				// thread, not on this worker thread.
				WeShopOrderSubmitView.getHandler(listener.view).post(new SubmitOrderResultRunnable(this, orderResponse));
			}
		} catch (Exception e) {
			// Any exception closes the dialog and shows the error.
			WeShopOrderSubmitView.getLoadingDialog(listener.view).dismiss();
			e.printStackTrace();
			ActionRunner.showError(WeShopOrderSubmitView.getActivity(listener.view), e.getMessage(), null);
		}
	}
}
