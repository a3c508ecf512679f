/*
 * Feeds the message history list. A MessageItem with a non-zero id is a chat message: it is drawn
 * from the mine or other row layout and its views are cached in a MessageHistoryHolder tag. An id
 * of 0 marks the "load earlier" placeholder row that MessageRefreshRunnable puts at the top. A
 * time that the runnables blanked out hides the row's time header, and a non-zero linkId shows a
 * badge that opens the linked item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageAdapter extends BaseAdapter{
	  final WeShopMessageHistroyListView view;
	  BaseActivity activity;
	  ArrayList items;
	  private LayoutInflater inflater;
	  private int mineType = 0;
	  private int otherType = 1;
	  public MessageAdapter(WeShopMessageHistroyListView view, BaseActivity activity,
			ArrayList items) {
		super();
		this.view = view;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
	}
	@Override
	public int getCount() {
	    return items.size();
	}
	@Override
	public Object getItem(int element) {
        return items.get(element);
	}
	@Override
	public long getItemId(int element) {
		return element;
	}
	/**
	 * Two view types, one for each row layout, stop the list from handing a mine row's view to an
	 * other row or the reverse.
	 */
	@Override
	public int getItemViewType(int element) {
	    return ((MessageItem)items.get(element)).mine ? mineType : otherType;
	}
	@Override
	public int getViewTypeCount() {
	    return 2;
	}
	
	@Override
	public View getView(int element, View paramView, ViewGroup parent) {
		MessageHistoryHolder holder;
		MessageItem item = (MessageItem)items.get(element);
	    if (item.id != 0L)
	    {
	      // Placeholder rows carry no tag, so the tag check stops a recycled placeholder view from
	      // being used as a message row.
	      if ((paramView == null) || (paramView.getTag() == null))
	      {
	        holder = new MessageHistoryHolder(view);
	        if (item.mine)
	          paramView = View.inflate(activity, R.layout.message_row_mine, null);
	        else
	          paramView = View.inflate(activity, R.layout.message_row_other, null);
	        holder.titleView = ((TextView)paramView.findViewById(R.id.message_time));
	        holder.avatar = ((ImageView)paramView.findViewById(R.id.message_avatar));
	        paramView.findViewById(R.id.message_bubble);
	        holder.contentView = ((TextView)paramView.findViewById(R.id.message_content));
	        paramView.findViewById(R.id.message_extra);
	        holder.badgeView = ((ImageView)paramView.findViewById(R.id.message_link_badge));
	        paramView.setTag(holder);
	      }
	      else
	      {
	        holder = (MessageHistoryHolder)paramView.getTag();
	      }
	      // The avatar is set on every bind, so a recycled view gets this row's image.
	      activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.avatarUrl, 0, 0), holder.avatar, activity.defaultImage, 0, 0, null, 0);
	      if (item.content != null && !item.content.equals(""))
	      {
	        holder.contentView.setVisibility(View.VISIBLE);
	        // Message text is capped at half the screen width, for example 360 pixels on a
	        // 720-pixel-wide screen.
	        holder.contentView.setMaxWidth(1 * activity.screenWidth / 2);
	        holder.contentView.setText(item.content);
	      }
	      else
	      {
	        holder.contentView.setVisibility(View.GONE);
	      }
	      // time must be non-null. An empty time hides the header for messages close in time to
	      // their neighbour.
	      if (item.time.equals(""))
	      {
	        holder.titleView.setVisibility(View.GONE);
	      }
	      else
	      {
	        holder.titleView.setVisibility(View.VISIBLE);
	        holder.titleView.setText(item.time);
	      }
	      if (item.linkId == 0L)
	      {
	        holder.badgeView.setVisibility(View.GONE);
	      }
	      else
	      {
	        holder.badgeView.setVisibility(View.VISIBLE);
	        // A new listener is set on each bind, so a recycled badge opens this row's item and
	        // not an earlier row's.
	        holder.badgeView.setOnClickListener(new ItemDetailClickListener(this, item));
	      }
	    }
	    else
	    {
	      // placeholder row that loads older messages; while a page loads, its own view is kept
	      if (!WeShopMessageHistroyListView.isLoading(view) || paramView == null || paramView.getTag() != null)
	      {
	        // A fresh placeholder view has its label shown and six other children hidden, and a
	        // click on it runs LoadEarlierClickListener.
	        paramView = inflater.inflate(R.layout.message_load_earlier, null);
	        paramView.findViewById(R.id.load_earlier_label).setVisibility(View.VISIBLE);
	        paramView.findViewById(R.id.load_earlier_hidden1).setVisibility(View.GONE);
	        paramView.findViewById(R.id.load_earlier_hidden2).setVisibility(View.GONE);
	        paramView.findViewById(R.id.load_earlier_hidden3).setVisibility(View.GONE);
	        paramView.findViewById(R.id.load_earlier_hidden4).setVisibility(View.GONE);
	        paramView.findViewById(R.id.load_earlier_hidden5).setVisibility(View.GONE);
	        paramView.findViewById(R.id.load_earlier_hidden6).setVisibility(View.GONE);
	        paramView.setOnClickListener(new LoadEarlierClickListener(this));
	      }
	    }
	    return paramView;
	}
}
