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

/**
 * Adapter for order groups. A row shows the first order's image and subtitle, the number of
 * orders, and up to two action buttons.
 */
public final class OrderAdapter extends ItemAdapterBase
{
  private LayoutInflater inflater;
  BaseActivity activity;
  final WeShopMyOrderView orderView;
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
    View localView;
    OrderGroup localOrderGroup = (OrderGroup)items.get(i);
    // A null group, or one with no orders, returns the recycled view unchanged, which may be null.
    if (localOrderGroup == null)
    {
      localView = convertView;
    }
    else if ((localOrderGroup.count > 0) && (localOrderGroup.orders != null) && (localOrderGroup.orders.size() > 0))
    {
      MyOrderViewHolder localMyOrderViewHolder;
      if ((convertView == null) || (convertView.getTag() == null))
      {
        localMyOrderViewHolder = new MyOrderViewHolder(orderView);
        localView = inflater.inflate(R.layout.order_row, null);
        localMyOrderViewHolder.titleView = ((TextView)localView.findViewById(R.id.order_title));
        localMyOrderViewHolder.thumbView = ((ImageView)localView.findViewById(R.id.order_thumb));
        localMyOrderViewHolder.priceView = ((TextView)localView.findViewById(R.id.order_price));
        localMyOrderViewHolder.countView = ((TextView)localView.findViewById(R.id.order_subtitle));
        localMyOrderViewHolder.statusView = ((TextView)localView.findViewById(R.id.order_status));
        localMyOrderViewHolder.amountView = ((TextView)localView.findViewById(R.id.order_count));
        localMyOrderViewHolder.shopView = ((TextView)localView.findViewById(R.id.order_first_action));
        localMyOrderViewHolder.actionView = ((TextView)localView.findViewById(R.id.order_second_action));
        localView.setTag(localMyOrderViewHolder);
      }
      else
      {
        localMyOrderViewHolder = (MyOrderViewHolder)convertView.getTag();
        localView = convertView;
      }
      localMyOrderViewHolder.titleView.setText(localOrderGroup.title);
      // The first order supplies the thumbnail and the subtitle, requested at size 0 by 0.
      activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((OrderItem)localOrderGroup.orders.get(0)).imageUrl, 0, 0), localMyOrderViewHolder.thumbView, activity.defaultImage, 0, 0, null, 0);
      localMyOrderViewHolder.priceView.setText(localOrderGroup.price);
      localMyOrderViewHolder.countView.setText(((OrderItem)localOrderGroup.orders.get(0)).subtitle);
      localMyOrderViewHolder.statusView.setText(localOrderGroup.status.format());
      // The "#" placeholder in the string becomes the number of orders; 3 orders turn "#" into
      // "3".
      localMyOrderViewHolder.amountView.setText(activity.getString(R.string.order_count_format).replace("#", String.valueOf(localOrderGroup.orders.size())));
      // The first action drives the shop button and the second drives the action button.
      // GONE hides a button whose action is absent, so recycled rows never show stale
      // buttons.
      if ((localOrderGroup.actions != null) && (localOrderGroup.actions.size() > 0))
      {
        localMyOrderViewHolder.shopView.setVisibility(View.VISIBLE);
        localMyOrderViewHolder.shopView.setText(((ActionItem)localOrderGroup.actions.get(0)).label);
        localMyOrderViewHolder.shopView.setOnClickListener(new OrderShopClickListener(this, localOrderGroup));
      }
      else
      {
        localMyOrderViewHolder.shopView.setVisibility(View.GONE);
      }
      if ((localOrderGroup.actions != null) && (localOrderGroup.actions.size() >= 2))
      {
        localMyOrderViewHolder.actionView.setVisibility(View.VISIBLE);
        localMyOrderViewHolder.actionView.setText(((ActionItem)localOrderGroup.actions.get(1)).label);
        localMyOrderViewHolder.actionView.setOnClickListener(new OrderActionClickListener(this, localOrderGroup));
      }
      else
      {
        localMyOrderViewHolder.actionView.setVisibility(View.GONE);
      }
      // Listeners are rebound on every bind, so a recycled row acts on its current group.
      localView.setOnClickListener(new OrderItemClickListener(this, localOrderGroup));
    }
    else
    {
      localView = convertView;
    }
    return localView;
  }
}
