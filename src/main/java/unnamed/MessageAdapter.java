package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageAdapter extends BaseAdapter{
	  final WeShopMessageHistroyListView view;
	  BaseActivity activity;
	  ArrayList items;
	  private LayoutInflater inflater;
	  private int headerType = 0;
	  private int itemType = 1;
	  public MessageAdapter(WeShopMessageHistroyListView weShopMessageHistroyListView, BaseActivity activity2,
			ArrayList items2) {
		super();
		this.view = weShopMessageHistroyListView;
		this.activity = activity2;
		this.items = items2;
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
	@Override
	public int getItemViewType(int element) {
	    return ((MessageItem)items.get(element)).mine ? headerType : itemType;
	}
	@Override
	public int getViewTypeCount() {
	    return 2;
	}
	
	@Override
	public View getView(int element, View paramView, ViewGroup parent) {
		MessageHistoryHolder halder;
		MessageItem item = (MessageItem)items.get(element);
	    if (item.id != 0L)
	    {
	      if ((paramView == null) || (paramView.getTag() == null))
	      {
	        halder = new MessageHistoryHolder(view);
	        if (item.mine)
	          paramView = View.inflate(activity, 2130903146, null);
	        else
	          paramView = View.inflate(activity, 2130903147, null);
	        halder.titleView = ((TextView)paramView.findViewById(2131296663));
	        halder.avatar = ((ImageView)paramView.findViewById(2131296664));
	        paramView.findViewById(2131296665);
	        halder.contentView = ((TextView)paramView.findViewById(2131296666));
	        paramView.findViewById(2131296667);
	        halder.badgeView = ((ImageView)paramView.findViewById(2131296668));
	        paramView.setTag(halder);
	      }
	      else
	      {
	        halder = (MessageHistoryHolder)paramView.getTag();
	      }
	      activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.avatarUrl, 0, 0), halder.avatar, activity.defaultImage, 0, 0, null, 0);
	      if (item.content != null && !item.content.equals(""))
	      {
	        halder.contentView.setVisibility(0);
	        halder.contentView.setMaxWidth(1 * activity.screenWidth / 2);
	        halder.contentView.setText(item.content);
	      }
	      else
	      {
	        halder.contentView.setVisibility(8);
	      }
	      if (item.time.equals(""))
	      {
	        halder.titleView.setVisibility(8);
	      }
	      else
	      {
	        halder.titleView.setVisibility(0);
	        halder.titleView.setText(item.time);
	      }
	      if (item.linkId == 0L)
	      {
	        halder.badgeView.setVisibility(8);
	      }
	      else
	      {
	        halder.badgeView.setVisibility(0);
	        halder.badgeView.setOnClickListener(new ItemDetailClickListener(this, item));
	      }
	    }
	    else
	    {
	      // placeholder row that loads older messages; while a page loads, its own view is kept
	      if (!WeShopMessageHistroyListView.isLoading(view) || paramView == null || paramView.getTag() != null)
	      {
	        paramView = inflater.inflate(2130903082, null);
	        paramView.findViewById(2131296315).setVisibility(View.VISIBLE);
	        paramView.findViewById(2131296469).setVisibility(View.GONE);
	        paramView.findViewById(2131296482).setVisibility(View.GONE);
	        paramView.findViewById(2131296472).setVisibility(View.GONE);
	        paramView.findViewById(2131296473).setVisibility(View.GONE);
	        paramView.findViewById(2131296471).setVisibility(View.GONE);
	        paramView.findViewById(2131296445).setVisibility(View.GONE);
	        paramView.setOnClickListener(new ShowPanelClickListener(this));
	      }
	    }
	    return paramView;
	}
}
