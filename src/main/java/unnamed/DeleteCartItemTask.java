/*
 * Deletes one cart row on the server from a background thread. It builds the delete URL from the
 * base URL, the row's cart id and the common params, requests it and parses the reply. It then
 * posts either the success task or a task that shows the server's message.
 */
package unnamed;

import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.view.WeShopCartView;

final class DeleteCartItemTask implements Runnable {

    final CartItemDeleteClickListener host;

    DeleteCartItemTask(CartItemDeleteClickListener listener) {
        host = listener;
    }

    @Override
    public final void run() {
        try {
            // The id is turned into text and parsed back. A non-numeric id throws, and the error
            // is shown.
            long cartId = Long.parseLong(host.row.item.cartId + "");
            String url = UrlBuilder.getBaseUrl(host.row.adapter.activity, "");
            url += "/weshop/order/WsShopCartDel." + UrlBuilder.extension + "?cartid=" + cartId + UrlBuilder.getCommonParams(host.row.adapter.activity);
            
            String response = HttpUtil.request(host.row.adapter.activity, url, 0, true, false);
            DeleteCartResponse r = new DeleteCartResponse(response);
            
            if (r.status.success) {
                // The global cart count is updated only for a positive count, so a reply of 0
                // leaves the old value in place.
                if (r.cartCount > 0) {
                    MyApplication.cartCount = r.cartCount;
                }
                
                WeShopCartView.getUiHandler(host.row.adapter.cartView).post(new DeleteCartItemSuccessTask(this));
            } else {
                WeShopCartView.getUiHandler(host.row.adapter.cartView).post(new ShowDeleteResultTask(this, r));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ActionRunner.showError(host.row.adapter.activity, e.getMessage(), null);
        }
        
    }

}
