package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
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
	      paramView = inflater.inflate(2130903158, null);
	      halder.dateView = (TextView)paramView.findViewById(2131296745);
	      halder.timeView = (TextView)paramView.findViewById(2131296778);
	      halder.contentView = (TextView)paramView.findViewById(2131296744);
	      halder.rowLayout = (RelativeLayout)paramView.findViewById(2131296777);
	      paramView.setTag(halder);
	    }
	    else
	    {
	      halder = (LogisticViewHolder)paramView.getTag();
	    }
	    if (element == 0)
	    {
	      halder.rowLayout.setBackgroundResource(2130837587);
	      halder.timeView.setTextColor(view.getResources().getColor(android.R.color.white));
	      halder.contentView.setTextColor(view.getResources().getColor(android.R.color.white));
	    }
	    else
	    {
	      halder.rowLayout.setBackgroundResource(2130837586);
	      halder.timeView.setTextColor(Color.parseColor("#444649"));
	      halder.contentView.setTextColor(Color.parseColor("#444649"));
	    }
	    LogisticItem item = (LogisticItem)items.get(element);
	    if (item.label.equals(""))
	      halder.dateView.setVisibility(8);
	    else
	    {
	      halder.dateView.setVisibility(0);
	      halder.dateView.setText(item.label);
	    }
	    halder.timeView.setText(item.time.substring(item.time.indexOf(" ") + 1, item.time.lastIndexOf(":")));
	    halder.contentView.setText(item.content);
	    return paramView;
	}
}
