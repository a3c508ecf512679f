/*
 * Builds the rows of the order list, one row per order group, from a list shared with the order
 * view. Each row shows the group's title, price and status, the first order's image and subtitle,
 * and up to two action buttons taken from the group's actions. The buttons and the row itself get
 * click listeners bound to that group. Rows reuse a holder stored in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderAdapter extends ItemAdapterBase
{
  private LayoutInflater inflater;
  BaseActivity activity;
  final WeShopMyOrderView orderView;
  /**
   * Replaced by the constructor argument, and reassigned by OrderFillRunnable to the order view's
   * item list before each later-page refresh.
   */
  ArrayList items = new ArrayList();

  public OrderAdapter(WeShopMyOrderView orderView, BaseActivity activity, ListConfig config, ArrayList adaptee)
  {
    super(activity, config, adaptee);
    this.orderView = orderView;
    this.activity = activity;
    this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    items = adaptee;
  }

  @Override
  public final int getCount()
  {
    return items.size();
  }

  @Override
  public final Object getItem(int i)
  {
    return items.get(i);
  }

  @Override
  public final long getItemId(int i)
  {
    return i;
  }

  @Override
  public final View getItemView(int i, View convertView, ViewGroup parent)
  {
    View view;
    OrderGroup group = (OrderGroup)items.get(i);
    // A null group, or a group without orders, returns convertView unchanged without binding
    // anything.
    if (group == null)
    {
      view = convertView;
    }
    else if ((group.count > 0) && (group.orders != null) && (group.orders.size() > 0))
    {
      MyOrderViewHolder holder;
      // A recycled view without a tag holds no holder, so a new row is inflated.
      if ((convertView == null) || (convertView.getTag() == null))
      {
        holder = new MyOrderViewHolder(orderView);
        view = inflater.inflate(R.layout.order_row, null);
        holder.titleView = ((TextView)view.findViewById(R.id.order_title));
        holder.thumbView = ((ImageView)view.findViewById(R.id.order_thumb));
        holder.priceView = ((TextView)view.findViewById(R.id.order_price));
        holder.countView = ((TextView)view.findViewById(R.id.order_subtitle));
        holder.statusView = ((TextView)view.findViewById(R.id.order_status));
        holder.amountView = ((TextView)view.findViewById(R.id.order_count));
        holder.shopView = ((TextView)view.findViewById(R.id.order_first_action));
        holder.actionView = ((TextView)view.findViewById(R.id.order_second_action));
        view.setTag(holder);
      }
      else
      {
        holder = (MyOrderViewHolder)convertView.getTag();
        view = convertView;
      }
      holder.titleView.setText(group.title);
      // Image and subtitle come from the first order only. The condition above guarantees at least
      // one order here.
      activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, group.orders.get(0).imageUrl, 0, 0), holder.thumbView, activity.defaultImage, 0, 0, null, 0);
      holder.priceView.setText(group.price);
      holder.countView.setText(group.orders.get(0).subtitle);
      holder.statusView.setText(group.status.format());
      // Every '#' in the format string becomes the number of orders in the group, for example 3.
      holder.amountView.setText(activity.getString(R.string.order_count_format).replace("#", String.valueOf(group.orders.size())));
      // The first action drives the shop button and the second drives the action button.
      // GONE hides a button whose action is absent, so recycled rows never show stale
      // buttons.
      if ((group.actions != null) && (group.actions.size() > 0))
      {
        holder.shopView.setVisibility(View.VISIBLE);
        holder.shopView.setText(group.actions.get(0).label);
        holder.shopView.setOnClickListener(new OrderShopClickListener(this, group));
      }
      else
      {
        holder.shopView.setVisibility(View.GONE);
      }
      if ((group.actions != null) && (group.actions.size() >= 2))
      {
        holder.actionView.setVisibility(View.VISIBLE);
        holder.actionView.setText(group.actions.get(1).label);
        holder.actionView.setOnClickListener(new OrderActionClickListener(this, group));
      }
      else
      {
        holder.actionView.setVisibility(View.GONE);
      }
      // Listeners are recreated on every bind so a recycled row acts on the group it now shows.
      view.setOnClickListener(new OrderItemClickListener(this, group));
    }
    else
    {
      view = convertView;
    }
    return view;
  }
}
