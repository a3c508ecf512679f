package cn.zhui.client2572937.view;

import java.util.HashMap;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.CartTask;
import unnamed.DensityUtils;
import unnamed.LoadingDialog;

/** The cart (action 250): lines grouped by shop, checks, the checked lines' total, delete, checkout. */
public final class WeShopCartView extends LinearLayout {

	private static BaseAdapter cartAdapter;

	/** Each row's check, by position. */
	public final HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	private BaseActivity activity;
	private final Handler uiHandler = new Handler();
	private double totalPrice;
	private List<CartItem> items;
	private String checkedCartIds = "";
	private ListView listView;
	private TextView totalPriceText;
	private ImageView checkAllIcon;

	public WeShopCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		activity.setTitle(R.string.cart_title);
		TextView empty = new TextView(activity);
		empty.setId(R.id.cart_empty);
		empty.setText(R.string.cart_empty);
		empty.setVisibility(GONE);
		addView(empty);
		listView = new ListView(activity);
		listView.setId(R.id.cart_list);
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bar = new LinearLayout(activity);
		bar.setId(R.id.cart_total_bar);
		checkAllIcon = new ImageView(activity);
		checkAllIcon.setId(R.id.cart_check_all);
		bar.addView(checkAllIcon, 48, 48);
		TextView label = new TextView(activity);
		label.setText(R.string.cart_total);
		bar.addView(label);
		totalPriceText = new TextView(activity);
		totalPriceText.setId(R.id.cart_total);
		bar.addView(totalPriceText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		addView(bar);
		Button checkout = new Button(activity);
		checkout.setId(R.id.cart_checkout);
		checkout.setText(R.string.cart_checkout);
		checkout.setOnClickListener(new CheckoutClick());
		addView(checkout);
		LoadingDialog dialog = LoadingDialog.create(activity);
		dialog.show();
		new CartTask(activity, this, dialog).execute();
	}

	/** The loaded cart: every line starts checked, so the total is every line's price times count. */
	public void setCart(CartTask.Cart cart) {
		if (!cart.status.success) {
			showMessage(this, activity, cart.status.message);
		}
		items = cart.rows;
		totalPrice = 0;
		for (int i = 0; i < items.size(); i++) {
			CartItem row = items.get(i);
			checkedStates.put(i, row.checked);
			if (row.product != null) {
				totalPrice += Double.parseDouble(row.product.price) * row.quantity;
			}
		}
		cartAdapter = new CartAdapter(activity, this, items);
		listView.setAdapter(cartAdapter);
		totalPriceText.setText(DensityUtils.format(totalPrice));
		checkAllIcon.setImageResource(R.drawable.ic_check_true);
		refreshSelection(this, items);
		if (items.isEmpty()) {
			findViewById(R.id.cart_empty).setVisibility(VISIBLE);
			listView.setVisibility(GONE);
			findViewById(R.id.cart_total_bar).setVisibility(GONE);
			findViewById(R.id.cart_checkout).setVisibility(GONE);
		}
	}

	public ListView getListView() {
		return listView;
	}

	public static BaseAdapter getCartAdapter() {
		return cartAdapter;
	}

	public static double getTotalPrice(WeShopCartView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopCartView view, double total) {
		view.totalPrice = total;
	}

	public static TextView getTotalPriceText(WeShopCartView view) {
		return view.totalPriceText;
	}

	public static ImageView getCheckAllIcon(WeShopCartView view) {
		return view.checkAllIcon;
	}

	public static boolean isAllChecked(WeShopCartView view) {
		for (CartItem row : view.items) {
			if (!row.checked) {
				return false;
			}
		}
		return true;
	}

	/** Keeps the checked lines' cart ids for the checkout. */
	public static void refreshSelection(WeShopCartView view, List items) {
		StringBuilder ids = new StringBuilder();
		for (Object o : items) {
			CartItem row = (CartItem) o;
			if (row.product != null && row.checked) {
				ids.append(ids.length() == 0 ? "" : ",").append(row.cartId);
			}
		}
		view.checkedCartIds = ids.toString();
	}

	public static Handler getUiHandler(WeShopCartView view) {
		return view.uiHandler;
	}

	public static void showMessage(WeShopCartView view, Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/** Checkout of the checked lines (action 900, WsOrderCartConfirm). */
	private final class CheckoutClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (checkedCartIds.length() == 0) {
				showMessage(WeShopCartView.this, activity, getResources().getString(R.string.cart_none_checked));
				return;
			}
			ActionItem checkout = new ActionItem();
			checkout.type = ActionRunner.CART_CHECKOUT;
			checkout.actionParam = "cartId=" + checkedCartIds;
			checkout.keepHistory = true;
			ActionRunner.execute(activity, checkout, null);
		}
	}
}
