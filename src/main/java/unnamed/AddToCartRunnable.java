/*
 * Sends the add-to-cart request for the selected item, option and quantity, then hands the outcome
 * back to the page. It runs on the worker thread started by AddToCartClickListener and posts
 * AddToCartSuccessRunnable, AddToCartErrorRunnable or ExceptionToastRunnable to the page's handler
 * for the UI work.
 */
package unnamed;

import android.os.Looper;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable {
	final AddToCartClickListener owner;

	AddToCartRunnable(AddToCartClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try	{
			// Prepares a Looper for this worker thread before any UI object is touched. loop()
			// below runs what this looper has due, then ends, as quitSafely asks.
			Looper.prepare();
			// When checkLogin returns false, no request is sent and only the dismiss below runs.
			if (WeShopDetailPageView.checkLogin(owner.view)) {
				WeShopDetailPageView.getProgressDialog(owner.view).show();
				BaseActivity self = WeShopDetailPageView.getActivity(owner.view);
				long item = WeShopDetailPageView.getItemId(owner.view);
				long sku = WeShopDetailPageView.getSkuId(owner.view);
				int num = WeShopDetailPageView.getQuantityPicker(owner.view).getCount();
				StringBuilder sb = new StringBuilder();
				// For item 5, option 7 and quantity 2 the query begins "?ItemID=5&SkuId=7&Num=2",
				// followed by the common parameters.
				sb.append(UrlBuilder.getBaseUrl(self, ""));
				sb.append("/weshop/order/WsShopCartAdd.");
				sb.append(UrlBuilder.extension);
				sb.append("?ItemID=");
				sb.append(item);
				sb.append("&SkuId=");
				sb.append(sku);
				sb.append("&Num=");
				sb.append(num);
				sb.append(UrlBuilder.getCommonParams(self));
				String url = sb.toString();
				// The request blocks this thread until the reply arrives; AddToCartResult parses
				// the reply body.
				String json = HttpUtil.request(self, url, 0, true, false);
				AddToCartResult result = new AddToCartResult(json);

				if (result.status.success) {
					// A success with a count of 0 or less posts nothing, so the user sees no toast
					// and the badge is left as it was.
					if (result.count > 0) {
						WeShopDetailPageView.getHandler(owner.view)
								.post(new AddToCartSuccessRunnable(this, result));
					}
				} else {
					WeShopDetailPageView.getHandler(owner.view)
							.post(new AddToCartErrorRunnable(this, result));
				}
			}
			// The dialog is dismissed on both the logged-in and not-logged-in paths.
			WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
			Looper.myLooper().quitSafely();
			Looper.loop();
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception the dialog is closed here and the message is shown through the
			// handler.
			WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
			WeShopDetailPageView.getHandler(owner.view)
					.post(new ExceptionToastRunnable(this, e));
		}
	}
}
