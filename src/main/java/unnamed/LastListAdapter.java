package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

/**
 * Adapter for the latest-chat list. It reads straight from the list it is given, so appended items
 * appear after notifyDataSetChanged.
 */
public final class LastListAdapter extends ItemAdapterBase
{
    private LayoutInflater inflater;
    private List items;
    BaseActivity activity;
    private WeShopMessageLastListView listView;

    public LastListAdapter(WeShopMessageLastListView paramWeShopMessageLastListView, BaseActivity paramBaseActivity, ListConfig paramListConfig, List paramList)
    {
        super(paramBaseActivity, paramListConfig, paramList);
        listView = paramWeShopMessageLastListView;
        activity = paramBaseActivity;
        inflater = LayoutInflater.from(paramBaseActivity);
        items = paramList;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        // The position doubles as the id, so ids do not stay stable across reloads.
        return paramInt;
    }

    @Override
    public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        ChatItem localChatItem = (ChatItem)items.get(paramInt);
        View localView;
        // A chat with id 0 gets no row of its own: an empty view stands in its place.
        if (((ChatItem)items.get(paramInt)).id != 0L)
        {
            LastListViewHolder localMessageViewHolder;
            // The holder lives in the view tag, so an untagged recycled view is inflated fresh.
            if ((paramView == null) || (paramView.getTag() == null))
            {
                localMessageViewHolder = new LastListViewHolder(listView);
                localView = inflater.inflate(R.layout.message_last_row, null);
                localMessageViewHolder.avatar = ((ImageView)localView.findViewById(R.id.weibo_item_avatar));
                localMessageViewHolder.titleView = ((TextView)localView.findViewById(R.id.last_title));
                localMessageViewHolder.countBadge = ((TextView)localView.findViewById(R.id.last_unread));
                localMessageViewHolder.subtitleView = ((TextView)localView.findViewById(R.id.last_subtitle));
                localMessageViewHolder.timeView = ((TextView)localView.findViewById(R.id.last_time));
                localView.setTag(localMessageViewHolder);
            }
            else
            {
                localMessageViewHolder = (LastListViewHolder)paramView.getTag();
                localView = paramView;
            }
            localMessageViewHolder.titleView.setText(localChatItem.title);
            // An invisible badge keeps its space. Counts above 99 show as
            // "99+": 150 shows "99+", and 42 shows "42".
            if (localChatItem.unreadCount == 0)
                localMessageViewHolder.countBadge.setVisibility(View.INVISIBLE);
            else
            {
                localMessageViewHolder.countBadge.setVisibility(View.VISIBLE);
                if (localChatItem.unreadCount > 99)
                    localMessageViewHolder.countBadge.setText("99+");
                else
                    localMessageViewHolder.countBadge.setText("" + localChatItem.unreadCount);
            }
            localMessageViewHolder.subtitleView.setText(localChatItem.subtitle);
            try
            {
                // The time is converted from the input format to the output format. A null or
                // empty time clears the recycled text, and a parse failure is only logged.
                if ((localChatItem.time != null) && (!localChatItem.time.equals("")))
                    localMessageViewHolder.timeView.setText(WeShopMessageLastListView.getOutputFormat(listView).format(WeShopMessageLastListView.getInputFormat(listView).parse(localChatItem.time)));
                else
                    localMessageViewHolder.timeView.setText("");
            }
            catch (ParseException localParseException)
            {
                localParseException.printStackTrace();
            }
            // Size 0 by 0 is passed both when building the avatar URL and when displaying it.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, localChatItem.avatarUrl, 0, 0), localMessageViewHolder.avatar, activity.defaultImage, 0, 0, null, 0);
            // A new listener is set on every bind, so a recycled row always opens its current
            // chat.
            localView.setOnClickListener(new LastListItemClickListener(this, localChatItem));
        }
        else
        {
            localView = new View(activity);
        }
        return localView;
    }
}
