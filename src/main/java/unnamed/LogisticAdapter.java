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
	public View getView(int element, View paramView, ViewGroup parent) {
		LogisticViewHolder halder;
	    if ((paramView == null) || (paramView.getTag() == null))
	    {
	      halder = new LogisticViewHolder(view);
	      paramView = inflater.inflate(R.layout.logistic_row, null);
	      halder.dateView = (TextView)paramView.findViewById(R.id.logistic_date);
	      halder.timeView = (TextView)paramView.findViewById(R.id.logistic_time);
	      halder.contentView = (TextView)paramView.findViewById(R.id.logistic_content);
	      halder.rowLayout = (RelativeLayout)paramView.findViewById(R.id.logistic_row_layout);
	      paramView.setTag(halder);
	    }
	    else
	    {
	      halder = (LogisticViewHolder)paramView.getTag();
	    }
	    if (element == 0)
	    {
	      halder.rowLayout.setBackgroundResource(R.drawable.logistic_newest_bg);
	      halder.timeView.setTextColor(view.getResources().getColor(android.R.color.white));
	      halder.contentView.setTextColor(view.getResources().getColor(android.R.color.white));
	    }
	    else
	    {
	      halder.rowLayout.setBackgroundResource(R.drawable.logistic_row_bg);
	      halder.timeView.setTextColor(Color.parseColor("#444649"));
	      halder.contentView.setTextColor(Color.parseColor("#444649"));
	    }
	    LogisticItem item = (LogisticItem)items.get(element);
	    if (item.label.equals(""))
	      halder.dateView.setVisibility(View.GONE);
	    else
	    {
	      halder.dateView.setVisibility(View.VISIBLE);
	      halder.dateView.setText(item.label);
	    }
	    halder.timeView.setText(item.time.substring(item.time.indexOf(" ") + 1, item.time.lastIndexOf(":")));
	    halder.contentView.setText(item.content);
	    return paramView;
	}
}
