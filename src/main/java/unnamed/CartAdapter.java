/*
 * Builds a fresh row for every position without reusing convertView. A shop header or a cart line
 * is chosen by whether the CartItem has a product, and the holder of the row's views is stored as
 * the row's tag.
 */
package unnamed;

import java.util.List;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopCartView;

/** The cart list's rows: a shop header with its check, then its lines (check, title, spec, price, count, delete). */
public final class CartAdapter extends BaseAdapter {

	final List items;
	final WeShopCartView cartView;
	final Activity activity;

	public CartAdapter(Activity activity, WeShopCartView cartView, List items) {
		this.activity = activity;
		this.cartView = cartView;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are just positions, so a row's id changes when rows above it are removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CartItem item = (CartItem) items.get(position);
		CartItemViewHolder holder = new CartItemViewHolder(cartView);
		LinearLayout row = new LinearLayout(activity);
		row.setPadding(12, 10, 12, 10);
		holder.checkIcon = new ImageView(activity);
		holder.checkIcon.setId(R.id.cart_check);
		holder.checkIcon.setImageResource(item.checked ? R.drawable.ic_check_true : R.drawable.ic_check_false);
		// Header checks go to CartItemCheckListener with this adapter, and line checks go to the
		// cart view's CheckClick. Both get the row's position.
		holder.checkIcon.setOnClickListener(item.product == null ? new CartItemCheckListener(this, position) : new WeShopCartView.CheckClick(cartView, position));
		row.addView(holder.checkIcon, 48, 48);
		if (item.product == null) {
			holder.shopLayout = row;
			holder.shopNameText = new TextView(activity);
			holder.shopNameText.setText(item.shopName);
			holder.shopNameText.setTextSize(18);
			row.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
			row.addView(holder.shopNameText);
		} else {
			holder.itemLayout = new LinearLayout(activity);
			holder.itemLayout.setOrientation(LinearLayout.VERTICAL);
			holder.productNameText = text(holder.itemLayout, item.product.title);
			holder.specText = text(holder.itemLayout, item.product.spec);
			holder.priceText = text(holder.itemLayout, item.product.price);
			// A quantity of 3 shows as "x3".
			holder.quantityText = text(holder.itemLayout, "x" + item.quantity);
			// Width 0 with weight 1 makes the text column take the space left between the check
			// icon and the delete label.
			row.addView(holder.itemLayout, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			holder.deleteText = new TextView(activity);
			holder.deleteText.setText(R.string.cart_delete);
			holder.deleteText.setTextColor(Color.RED);
			holder.deleteText.setOnClickListener(new CartItemDeleteClickListener(this, position, item));
			row.addView(holder.deleteText);
		}
		row.setTag(holder);
		return row;
	}

	/**
	 * Adds a TextView with the value to the vertical column and returns it so the holder can keep
	 * it.
	 */
	private TextView text(LinearLayout parent, String value) {
		TextView view = new TextView(activity);
		view.setText(value);
		parent.addView(view);
		return view;
	}
}
