/*
 * Sends the cart order to the server on a background thread, then routes the user by the result.
 * It first appends each non-empty seller comment to the view's comment parameters, then builds the
 * submit URL from cart id, comments, extra parameters, receiver id and order identity, and parses
 * the reply into an OrderSubmitResponse. On success it sets result 10009 and opens either the
 * payment screen with the returned TIDs or an order-placed screen; on failure it posts
 * CartSubmitResultUpdater. The progress dialog shown by AddressSubmitClickListener is dismissed on
 * each path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.WeShopPayActivity;
import cn.zhui.client2572937.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitTask implements Runnable {
	final CartSubmitLauncher owner;

	CartSubmitTask(CartSubmitLauncher launcher) {
		this.owner = launcher;
	}

	public final void run() {
		try {
			// Empty comments are skipped; e.g. a comment "fast" at position 2 adds
			// "&sellerComment_2=fast".
			for (int i = 0; i < owner.listener.view.comments.size(); i++) {
				if (!owner.listener.view.comments
						.get(i).text.equals("")) {
					WeShopOrderCartView.appendSellerComment(owner.listener.view, "&sellerComment_"
							+ owner.listener.view.comments
									.get(i).position + "="
							+ URLEncoder.encode(owner.listener.view.comments
									.get(i).text));
				}
			}
			BaseActivity activity = WeShopOrderCartView.getActivity(owner.listener.view);

			String cartId = WeShopOrderCartView.getCartId(owner.listener.view);
			String sellerComment = WeShopOrderCartView.getSellerComments(owner.listener.view);
			String extraParams = WeShopOrderCartView.getExtraParams(owner.listener.view);
			long receiverId = WeShopOrderCartView.getReceiverId(owner.listener.view);
			String origid = WeShopOrderCartView.getCartInfo(owner.listener.view).orderIdentity;
			// Each comment text is URL-encoded on its own, so every seller comment arrives as its own
			// parameter.
			String url = UrlBuilder.getBaseUrl(activity, "")
					+ "/weshop/order/WsOrderCartSubmit." + UrlBuilder.extension
					+ "?CartID="
					+ cartId
					+ sellerComment
					+ extraParams
					+ "&ReceiverId="
					+ receiverId
					+ "&OrderIdentity="
					+ origid
					+ UrlBuilder.getCommonParams(activity);
			
            String responseString = HttpUtil.request(activity, url, 0, true, false);
			OrderSubmitResponse result = new OrderSubmitResponse(
					responseString);
            // Dismissed before the status is checked, so the dialog closes whether the order
            // succeeded or not.
            WeShopOrderCartView.getProgressDialog(owner.listener.view).dismiss();
			if (result.status.success) {
				Intent resultIntent = new Intent();
				WeShopOrderCartView.getActivity(owner.listener.view).setResult(10009,
						resultIntent);
				// needPay decides the next screen; both screens are started with request code
				// 60234.
				if(result.needPay)
				{
					Intent intent = new Intent(
							WeShopOrderCartView.getActivity(owner.listener.view),
							WeShopPayActivity.class);
							intent.putExtra("TIDs", result.tids);
							WeShopOrderCartView.getActivity(owner.listener.view)
							.startActivityForResult(intent, 60234);
				}
				else
				{
					Intent intent = new Intent(
						WeShopOrderCartView.getActivity(owner.listener.view),
						BaseActivity.class);

				    // The order-placed screen is a BaseActivity told what to show by the
				    // ActionItem extra, with buyok set to true.
				    ActionItem actionItem = new ActionItem();
					actionItem.type = ActionRunner.ORDER_PLACED;
					intent.putExtra("buyok", true);
					intent.putExtra("ActionItem",actionItem);
					WeShopOrderCartView.getActivity(owner.listener.view)
						.startActivityForResult(intent, 60234);
				}
				
			} else
				WeShopOrderCartView.getHandler(owner.listener.view).post(
						new CartSubmitResultUpdater(this, result));
		} catch (Exception e) {
			// On an exception the dialog is dismissed and the error shown.
			WeShopOrderCartView.getProgressDialog(owner.listener.view).dismiss();
			e.printStackTrace();
			ActionRunner.showError(WeShopOrderCartView.getActivity(owner.listener.view), e.getMessage(), null);
		}
	}
}
