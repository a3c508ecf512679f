/*
 * The cart list is fetched over HTTP and parsed into a Cart in doInBackground, on a worker thread.
 * onPostExecute then runs on the UI thread: it closes the dialog, stores the cart count and passes
 * the cart to the view. Any failure in the request or the parse returns null, which leaves both
 * the count and the view unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.view.WeShopCartView;

/**
 * Loads the user's cart (WsShopCartList): keeps its line count as the cart count and, for a cart
 * screen, fills it.
 */
public final class CartTask extends AsyncTask<Object, Object, CartTask.Cart> {

	/** The cart: its rows (a header per shop, then that shop's lines). */
	public static final class Cart {
		public ActionData status;
		public java.util.ArrayList<CartItem> rows = new java.util.ArrayList<CartItem>();
		public int lines;
	}

	private Context context;
	private WeShopCartView view;
	private LoadingDialog dialog;

	public CartTask(Context context, WeShopCartView view, LoadingDialog dialog) {
		this.context = context;
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	protected final Cart doInBackground(Object... params) {
		try {
			org.json.JSONObject json = new org.json.JSONObject(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsShopCartList."
					+ UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context), 0, false, false));
			Cart cart = new Cart();
			cart.status = new ActionData(json.getJSONObject("StatusInfo"));
			org.json.JSONArray shops = json.optJSONArray("shops");
			for (int i = 0; shops != null && i < shops.length(); i++) {
				cart.rows.add(CartItem.header(shops.getJSONObject(i).optString("name")));
				org.json.JSONArray lines = shops.getJSONObject(i).getJSONArray("lines");
				for (int j = 0; j < lines.length(); j++) {
					cart.rows.add(CartItem.line(lines.getJSONObject(j)));
					cart.lines++;
				}
			}
			return cart;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Cart cart) {
		// The dialog is closed before the null check, so it also closes when the load failed.
		if (dialog != null) {
			dialog.dismiss();
		}
		if (cart == null) {
			return;
		}
		// The count is stored only when the status succeeded, yet the view still gets the cart
		// when it did not.
		if (cart.status.success) {
			MyApplication.cartCount = cart.lines;
		}
		if (view != null) {
			view.setCart(cart);
		}
	}
}
