/*
 * Builds the rows of the latest-messages list from a list of chat items shared with the list view,
 * which appends to that list as pages arrive. Rows reuse a view holder stored in the view's tag.
 * The avatar is loaded through the activity's image loader, and each row gets a click listener
 * bound to its chat item. Time text passes through the list view's input and output date formats.
 */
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

public final class LastListAdapter extends ItemAdapterBase
{
    private LayoutInflater inflater;
    /**
     * This is the same list object the fill runnable appends to. Count and items therefore follow
     * its additions once notifyDataSetChanged is called.
     */
    private List items;
    BaseActivity activity;
    private WeShopMessageLastListView listView;

    public LastListAdapter(WeShopMessageLastListView listView, BaseActivity activity, ListConfig config, List items)
    {
        super(activity, config, items);
        this.listView = listView;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The id is simply the position, so it does not follow an item when the list is cleared
        // and reloaded.
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent)
    {
        ChatItem item = (ChatItem)items.get(position);
        View view;
        // A chat with id 0 gets no row of its own: an empty view stands in its place.
        if (item.id != 0L)
        {
            LastListViewHolder holder;
            // A recycled bare View from the id 0 branch has no tag, so it cannot be reused and a
            // fresh row is inflated.
            if ((convertView == null) || (convertView.getTag() == null))
            {
                holder = new LastListViewHolder(listView);
                view = inflater.inflate(R.layout.message_last_row, null);
                holder.avatar = ((ImageView)view.findViewById(R.id.weibo_item_avatar));
                holder.titleView = ((TextView)view.findViewById(R.id.last_title));
                holder.countBadge = ((TextView)view.findViewById(R.id.last_unread));
                holder.subtitleView = ((TextView)view.findViewById(R.id.last_subtitle));
                holder.timeView = ((TextView)view.findViewById(R.id.last_time));
                view.setTag(holder);
            }
            else
            {
                holder = (LastListViewHolder)convertView.getTag();
                view = convertView;
            }
            holder.titleView.setText(item.title);
            // An invisible badge keeps its space. Counts above 99 show as
            // "99+": 150 shows "99+", and 42 shows "42".
            if (item.unreadCount == 0)
                holder.countBadge.setVisibility(View.INVISIBLE);
            else
            {
                holder.countBadge.setVisibility(View.VISIBLE);
                if (item.unreadCount > 99)
                    holder.countBadge.setText("99+");
                else
                    holder.countBadge.setText("" + item.unreadCount);
            }
            holder.subtitleView.setText(item.subtitle);
            try
            {
                // The time is converted from the input format to the output format. A null or
                // empty time clears the recycled text, and a parse failure is only logged.
                if ((item.time != null) && (!item.time.equals("")))
                    holder.timeView.setText(WeShopMessageLastListView.getOutputFormat(listView).format(WeShopMessageLastListView.getInputFormat(listView).parse(item.time)));
                else
                    holder.timeView.setText("");
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            // The avatar is requested at zero width and height, both in the URL and in the loader
            // call.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.avatarUrl, 0, 0), holder.avatar, activity.defaultImage, 0, 0, null, 0);
            // A new listener is set on every bind, so a recycled row opens the chat it now shows.
            view.setOnClickListener(new LastListItemClickListener(this, item));
        }
        else
        {
            // The placeholder still takes up a position, so getCount includes chats with id 0.
            view = new View(activity);
        }
        return view;
    }
}
