/*
 * Supplies the rows of an order detail list from an OrderDetail. Each entry of orderDetail.items
 * becomes a product line when it has a sku; an entry without one becomes a summary row showing the
 * order summary and invoice info. A product line shows an image, an optional discount label, name,
 * intro, price, count and up to two action buttons. Each button, and the whole row, gets a
 * listener built with this adapter and the row's item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {

	/**
	 * Only the reference is held, with no copy of the items, and items, summary and invoiceInfo
	 * are read again on every getView call.
	 */
	private OrderDetail orderDetail;
	private LayoutInflater inflater;
	BaseActivity activity;

	/**
	 * The page argument is not kept. Only the activity (used for the inflater, strings, resources
	 * and image loading) and the detail are stored.
	 */
	public OrderDetailAdapter(WeShopOrderDetailPage page,
			BaseActivity activity, OrderDetail detail) {
		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.orderDetail = detail;
	}

	@Override
	public int getCount() {
		return orderDetail.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.orderDetail.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable when the item list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		OrderItem orderItem = this.orderDetail.items.get(position);
		// A null entry returns whatever view was passed in, which may itself be null.
		if (orderItem == null)
			return v;

		// The sku decides the row type. A sku-less entry's own fields are ignored, since the
		// summary row shows only order-level values.
		if (orderItem.sku != null) {
			OrderLineViewHolder viewHolder4 = null;
			// A passed-in view is reused only if it carries a tag, and that tag is then cast to a
			// product-line holder.
			if (v != null && v.getTag() != null) {
				viewHolder4 = (OrderLineViewHolder) v.getTag();
			} else {
				viewHolder4 = new OrderLineViewHolder(this);
				v = inflater.inflate(R.layout.payitem, null);

				viewHolder4.image = ((ImageView) v.findViewById(R.id.imageView1));
				viewHolder4.discountName = ((TextView) v.findViewById(R.id.discountname));
				viewHolder4.skuName = ((TextView) v.findViewById(R.id.skuname));
				viewHolder4.skuIntroduce = ((TextView) v.findViewById(R.id.skuintroduce));
				viewHolder4.skuPrice = ((TextView) v.findViewById(R.id.skuprice));
				viewHolder4.buyCount = ((TextView) v.findViewById(R.id.buycount));
				viewHolder4.firstButton = ((TextView) v.findViewById(R.id.first_new_btn));
				viewHolder4.secondButton = ((TextView) v.findViewById(R.id.second_new_btn));
			}

			// A size of 0 by 0 goes to both the URL helper and the loader, with the activity's
			// default image given for the image view.
			String url = ApiClient.getImageUrl(activity, orderItem.imageUrl, 0, 0);
			activity.imageLoader.loadImage(activity, url, viewHolder4.image, activity.defaultImage, 0,
					0, null, 0);
			// A null or empty discount name hides the label, so a reused row does not keep an
			// earlier label.
			if (orderItem.discountName != null && !orderItem.discountName.equals("")) {
				viewHolder4.discountName.setVisibility(View.VISIBLE);
				viewHolder4.discountName.setText(orderItem.discountName);
			} else {
				viewHolder4.discountName.setVisibility(View.GONE);
			}
			viewHolder4.skuName.setText(orderItem.skuName);
			viewHolder4.skuIntroduce.setText(orderItem.skuIntroduce);
			viewHolder4.skuPrice.setText(orderItem.price.format());
			viewHolder4.buyCount.setText(activity.getString(R.string.buycount)
					+ orderItem.buyCount);

			// The buttons come from the first two entries at most. A missing or null entry hides
			// its button, and a null list hides both; for example, a single action shows only the
			// first button.
			if (orderItem.actions != null) {
				if (orderItem.actions.size() > 0 && orderItem.actions.get(0) != null) {
					viewHolder4.firstButton.setVisibility(View.VISIBLE);
					viewHolder4.firstButton.setText(orderItem.actions.get(0).label);

					// Types 244 and 245 get the gray background with the default font color; every
					// other type gets the gold background with white text.
					if (orderItem.actions.get(0).type == 244
							|| orderItem.actions.get(0).type == 245) {
						viewHolder4
								.firstButton.setBackgroundResource(R.drawable.btn_bg_gray_shape);

						viewHolder4.firstButton.setTextColor(activity.getResources()
								.getColor(R.color.base_default_font_color));

					} else {
						viewHolder4
								.firstButton.setBackgroundResource(R.drawable.btn_bg_gold_shape);
						viewHolder4.firstButton.setTextColor(Color.WHITE);
					}

					// A new listener is set on each bind so it refers to this position's item, not
					// to one from an earlier use of the view.
					viewHolder4.firstButton
							.setOnClickListener(new FirstActionClickListener(this, orderItem));
				} else {
					viewHolder4.firstButton.setVisibility(View.GONE);
				}

				if (orderItem.actions.size() > 1 && orderItem.actions.get(1) != null) {
					viewHolder4.secondButton.setVisibility(View.VISIBLE);
					viewHolder4.secondButton.setText(orderItem.actions.get(1).label);
					if (orderItem.actions.get(1).type == 244
							|| orderItem.actions.get(1).type == 245) {
						viewHolder4
								.secondButton.setBackgroundResource(R.drawable.btn_bg_gray_shape);

						viewHolder4.secondButton.setTextColor(activity.getResources()
								.getColor(R.color.base_default_font_color));

					} else {
						viewHolder4
								.secondButton.setBackgroundResource(R.drawable.btn_bg_gold_shape);
						viewHolder4.secondButton.setTextColor(Color.WHITE);
					}
					viewHolder4.secondButton
							.setOnClickListener(new SecondActionClickListener(this, orderItem));
				} else {
					viewHolder4.secondButton.setVisibility(View.GONE);
				}
			} else {
				viewHolder4.firstButton.setVisibility(View.GONE);
				viewHolder4.secondButton.setVisibility(View.GONE);
			}

			// The whole-row listener is likewise replaced on each bind with the current item.
			v.setOnClickListener(new OrderItemClickListener(this, orderItem));
		} else {// 小计
			// Every summary row shows the same order-level text, whatever its position.
			SummaryViewHolder viewHolder5 = null;
			if (v != null && v.getTag() != null) {
				viewHolder5 = (SummaryViewHolder) v.getTag();
			} else {
				viewHolder5 = new SummaryViewHolder(this);
				v = this.inflater.inflate(R.layout.payfottertext, null);

				viewHolder5.statusName = ((TextView) v.findViewById(R.id.statusname));
				viewHolder5.money = ((TextView) v.findViewById(R.id.money));
				viewHolder5.freight = ((TextView) v.findViewById(R.id.freight));
				viewHolder5.invoice = ((TextView) v.findViewById(R.id.invoice));

				viewHolder5.tip = ((TextView) v.findViewById(R.id.tip));
			}
			viewHolder5.statusName.setText(this.orderDetail.summary.statusName);
			viewHolder5.money.setText(this.orderDetail.summary.money);
			viewHolder5.freight.setText(this.orderDetail.summary.freight);
			viewHolder5.invoice.setText(this.orderDetail.invoiceInfo.invoice);
			viewHolder5.tip.setText(this.orderDetail.invoiceInfo.tip);
		}

		return v;
	}

}
