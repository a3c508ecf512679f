/*
 * Feeds the order cart list, which mixes seller rows and item rows in one list of CartItem. A
 * non-null sellerName selects the seller layout with name, price and a comment field; null selects
 * the item layout with title, count, spec, status, tag, note and an expandable fee area. Recycled
 * rows are reused only when their holder matches the needed layout; otherwise a new one is
 * inflated. selectedPosition marks which seller comment field gets focus when rows are bound
 * again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter {
	final WeShopOrderCartView view;
	private BaseActivity activity;
	private LayoutInflater inflater;
	private ArrayList items = new ArrayList();
	/**
	 * -1 means no comment field is selected.
	 */
	int selectedPosition = -1;

	public OrderCartAdapter(WeShopOrderCartView view, ArrayList items, BaseActivity activity) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while the list is unchanged.
		return position;
	}

	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		OrderCartViewHolder holder = null;
		View view = null;
		if (convertView == null) {			
			// Item layout for rows whose sellerName is null.
			if ((((CartItem) this.items.get(position)).sellerName == null)
					|| (equals(((CartItem) this.items.get(position)).sellerName))) {
				holder = new OrderCartViewHolder(this.view);
				view = this.inflater.inflate(
						R.layout.order_cart_item_row, null);

				holder.nameView = ((TextView) view
						.findViewById(R.id.order_item_title));
				holder.countView = ((TextView) view
						.findViewById(R.id.order_count));
				holder.specView = ((TextView) view
						.findViewById(R.id.order_item_spec));
				holder.statusView = ((TextView) view
						.findViewById(R.id.order_item_status));
				view.findViewById(2131296815);
				view.findViewById(2131296816);
				holder.noteView = ((TextView) view
						.findViewById(R.id.order_item_note));
				holder.tagView = ((TextView) view
						.findViewById(R.id.order_item_tag));
				holder.detailLayout = (LinearLayout) view
						.findViewById(R.id.order_item_fees);
			} else {
				holder = new OrderCartViewHolder(this.view);
				view = this.inflater.inflate(
						R.layout.order_cart_seller_row, null);

				holder.titleView = ((TextView) view
						.findViewById(R.id.order_seller_name));
				holder.subtitleView = ((TextView) view
						.findViewById(R.id.order_seller_price));
				holder.commentInput = ((EditText) view
						.findViewById(R.id.order_seller_comment));

			}
			// The holder is stored on the row so a recycled convertView gives it back.
			view.setTag(holder);
		} else {			
			// A holder's filled fields show its layout: titleView is set only for seller rows and
			// nameView only for item rows, which the checks below rely on.
			holder = (OrderCartViewHolder) convertView.getTag();
			view = convertView;
			// the recycled row may have the other layout; inflate a fresh one then
			if ((((CartItem) this.items.get(position)).sellerName != null)
					&& (holder.titleView == null)) {
				holder = new OrderCartViewHolder(this.view);
				view = this.inflater.inflate(
						R.layout.order_cart_seller_row, null);

				holder.titleView = ((TextView) view
						.findViewById(R.id.order_seller_name));
				holder.subtitleView = ((TextView) view
						.findViewById(R.id.order_seller_price));
				holder.commentInput = ((EditText) view
						.findViewById(R.id.order_seller_comment));

				view.setTag(holder);
			} else if ((((CartItem) this.items.get(position)).sellerName == null)
					&& (holder.nameView == null)) {
				holder = new OrderCartViewHolder(this.view);
				view = this.inflater.inflate(
						R.layout.order_cart_item_row, null);

				holder.nameView = ((TextView) view
						.findViewById(R.id.order_item_title));
				holder.countView = ((TextView) view
						.findViewById(R.id.order_count));
				holder.specView = ((TextView) view
						.findViewById(R.id.order_item_spec));
				holder.statusView = ((TextView) view
						.findViewById(R.id.order_item_status));
				view.findViewById(2131296815);
				view.findViewById(2131296816);
				holder.noteView = ((TextView) view
						.findViewById(R.id.order_item_note));
				holder.tagView = ((TextView) view
						.findViewById(R.id.order_item_tag));
				holder.detailLayout = ((LinearLayout) view
						.findViewById(R.id.order_item_fees));

				view.setTag(holder);
			}
		}
		// Binding reads the same list entry that chose the layout, so a row always gets the fields
		// of the matching layout.
		CartItem item = (CartItem) this.items.get(position);
		if ((((CartItem) this.items.get(position)).sellerName != null)
				&& (!equals(((CartItem) this.items.get(position)).sellerName))) {
			holder.titleView.setText(item.sellerName);
			holder.subtitleView.setText(WeShopOrderCartView.getCurrencySymbol(this.view)
					+ String.format("%.2f", new Object[] { Double
							.valueOf(item.price) }));
			// Each bind installs a new touch listener tied to this position.
			holder.commentInput.setOnTouchListener(new OrderCartTouchListener(this, position));
			// A recycled field drops the watcher of the seller it showed before.
			holder.commentInput.removeTextChangedListener(holder.commentWatcher);
			// A new watcher tied to this item sends typed text to the seller now shown, not to one
			// shown earlier in this row.
			holder.commentWatcher = new OrderCartTextWatcher(this, item);
			holder.commentInput.addTextChangedListener(holder.commentWatcher);
			// Focus is cleared on every bind and given back only at the selected position, so a
			// recycled field does not keep focus from an earlier row.
			holder.commentInput.clearFocus();
			if ((this.selectedPosition != -1)
					&& (this.selectedPosition == position)) {
				holder.commentInput.requestFocus();
			}
		} else {
			holder.nameView.setText(item.title);
			// Two spaces follow the unit text, e.g. count 3 shows as 3, then the unit string, then
			// two spaces.
			holder.countView.setText(item.count + this.activity.getResources()
					.getString(R.string.count_unit) + "  ");
			holder.specView.setText(item.spec);
			holder.statusView.setText(item.statusInfo.getText());
			if (item.expanded) {
				holder.detailLayout.setVisibility(View.VISIBLE);
				// The fee lines for the item's groupId are added into the detail area only when
				// the item is expanded; collapsed rows hide it.
				this.view.addSubItems(
						(List) this.view.subItemMap.get(Integer
								.valueOf(item.groupId)), holder.detailLayout);
			} else {
				holder.detailLayout.setVisibility(View.GONE);
			}

			// Tag type 0 hides the tag; any other value shows tagText.
			if (item.tagType == 0)
				holder.tagView.setVisibility(View.GONE);
			else {
				holder.tagView.setVisibility(View.VISIBLE);
				holder.tagView.setText(item.tagText);
			}

			// Flag 0 hides the note; any other value shows flagText.
			if (item.flag == 0)
				holder.noteView.setVisibility(View.GONE);
			else {
				holder.noteView.setVisibility(View.VISIBLE);
				holder.noteView.setText(item.flagText);
			}

		}       
		return view;
	}
}
