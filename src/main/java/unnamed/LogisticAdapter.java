/*
 * Feeds logistic rows to a list. Each row is inflated from logistic_row once, and its child views
 * are cached in a LogisticViewHolder kept as the view's tag, so recycled rows skip the lookups.
 * The first position is styled as the newest entry, a row shows a date header only when its label
 * is non-empty, and the shown time is cut from the item's time text. The items come from
 * LogisticParseRunnable through setItems.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter{
	private WeShopLogisticView view;
	private BaseActivity activity;
	private List items;
	private LayoutInflater inflater;
	
	public LogisticAdapter(WeShopLogisticView weShopLogisticView,
			BaseActivity activity2, List items2) {
		super();
		view = weShopLogisticView;
		activity = activity2;
		inflater = LayoutInflater.from(activity);
		items = items2;
	}
	/**
	 * Replaces the backing list; the caller must call notifyDataSetChanged afterwards, as
	 * LogisticParseRunnable does.
	 */
	public void setItems(List items) {
		this.items = items;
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
	@Override
	public View getView(int element, View convertView, ViewGroup parent) {
		LogisticViewHolder holder;
	    // A view without a tag is not one of these rows, so it is rebuilt instead of being cast.
	    if ((convertView == null) || (convertView.getTag() == null))
	    {
	      holder = new LogisticViewHolder(view);
	      convertView = inflater.inflate(R.layout.logistic_row, null);
	      holder.dateView = (TextView)convertView.findViewById(R.id.logistic_date);
	      holder.timeView = (TextView)convertView.findViewById(R.id.logistic_time);
	      holder.contentView = (TextView)convertView.findViewById(R.id.logistic_content);
	      holder.rowLayout = (RelativeLayout)convertView.findViewById(R.id.logistic_row_layout);
	      convertView.setTag(holder);
	    }
	    else
	    {
	      holder = (LogisticViewHolder)convertView.getTag();
	    }
	    // Both branches set the background and the text colours, so a recycled row that was once
	    // the newest row loses its highlight.
	    if (element == 0)
	    {
	      holder.rowLayout.setBackgroundResource(R.drawable.logistic_newest_bg);
	      holder.timeView.setTextColor(view.getResources().getColor(android.R.color.white));
	      holder.contentView.setTextColor(view.getResources().getColor(android.R.color.white));
	    }
	    else
	    {
	      holder.rowLayout.setBackgroundResource(R.drawable.logistic_row_bg);
	      holder.timeView.setTextColor(Color.parseColor("#444649"));
	      holder.contentView.setTextColor(Color.parseColor("#444649"));
	    }
	    // label must be non-null. An empty label hides the date header; LogisticParseRunnable sets
	    // empty labels for later events on the same day.
	    LogisticItem item = (LogisticItem)items.get(element);
	    if (item.label.equals(""))
	      holder.dateView.setVisibility(View.GONE);
	    else
	    {
	      holder.dateView.setVisibility(View.VISIBLE);
	      holder.dateView.setText(item.label);
	    }
	    // Keeps the text between the first space and the last colon, so a time whose part after
	    // the space is "08:30:15" shows "08:30". The time must contain a space with a colon
	    // somewhere after it.
	    holder.timeView.setText(item.time.substring(item.time.indexOf(" ") + 1, item.time.lastIndexOf(":")));
	    holder.contentView.setText(item.content);
	    return convertView;
	}
}
