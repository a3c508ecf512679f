/*
 * Backs the post detail list with two kinds of row: ordinary entries with an avatar, a name and
 * content, and a load-more entry. getView chooses the kind from the item's text. A recycled row is
 * reused only when its tag holds a WeiboItemViewHolder. The content is filled in through the page
 * view's fillContents, and tapping the load-more row starts the page's background load task.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class WeiboListAdapter extends BaseAdapter
{
    final WeiboDetailPageView view;
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Held by reference and not copied, so entries appended later, such as the load-more item,
     * show up as rows.
     */
    ArrayList items;

    public WeiboListAdapter(WeiboDetailPageView view, BaseActivity activity, ArrayList items)
    {
        super();
        this.view = view;
        this.activity = activity;
        this.inflater = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.items = items;
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    public final long getItemId(int position)
    {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View retval = convertView;
        PageItem item = (PageItem)this.items.get(position);
        // A null entry returns the recycled view as given, which is null when none was offered.
        if (item == null)
        {
           return retval;
        }
        // Regular entries have empty text; the "load more" entry carries its label there
        if (item.text.equals(""))
        {
            WeiboItemViewHolder holder;
            // A load-more row never sets a tag, so a recycled load-more view fails this check and
            // a fresh ordinary row is inflated.
            if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof WeiboItemViewHolder)))
            {
                holder = new WeiboItemViewHolder(this);
                retval = this.inflater.inflate(R.layout.weibo_list_item, null);
                holder.imageView = ((ImageView)retval.findViewById(R.id.weibo_item_avatar));
                holder.titleView = ((TextView)retval.findViewById(R.id.weibo_item_name));
                holder.contentView = ((TextView)retval.findViewById(R.id.weibo_item_content));
                // The more label is hidden once, at inflation; ordinary binding never shows it, so
                // a reused holder row needs no reset.
                retval.findViewById(R.id.weibo_item_more).setVisibility(View.GONE);
                retval.setTag(holder);
            }
            else
            {
                holder = (WeiboItemViewHolder)convertView.getTag();
            }
            if (!item.author.avatarUrl.equals(""))
            {
                holder.imageView.setVisibility(View.VISIBLE);
                // The avatar is requested as a square 32 dp on each side, converted to pixels for
                // the current screen.
                int size = DensityUtils.dipToPx(this.activity, 32.0F);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.author.avatarUrl, size, size), holder.imageView, this.activity.defaultImage, 0, 0, null, 0);
                // The avatar and the name each get a listener built from the same item.
                holder.imageView.setOnClickListener(new ImageItemClickListener(this, item));
            }
            else
            {
                holder.imageView.setVisibility(View.GONE);
            }
            if (!item.author.name.equals(""))
            {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(item.author.name);
                holder.titleView.setOnClickListener(new ImageItemClickListener(this, item));
            }
            else
            {
                holder.titleView.setVisibility(View.GONE);
            }
            if ((item.contents == null) || (item.contents.size() == 0))
            {
                holder.contentView.setVisibility(View.GONE);
            }
            else
            {
                holder.contentView.setVisibility(View.VISIBLE);
                WeiboDetailPageView.fillContents(this.view, item.contents, holder.contentView);
            }
        }
        else if ((item instanceof LoadingItem))
        {
            // Always inflated fresh. It has no tag, so it is never reused later as an ordinary
            // row, whose binding would not hide the more label.
            retval = this.inflater.inflate(R.layout.weibo_list_item, null);
            TextView moreTextView = (TextView)retval.findViewById(R.id.weibo_item_more);
            moreTextView.setTextColor(this.view.getResources().getColor(R.color.weibo_tab_normal));
            moreTextView.setVisibility(View.VISIBLE);
            retval.findViewById(R.id.weibo_item_avatar).setVisibility(View.GONE);
            retval.findViewById(R.id.weibo_item_name).setVisibility(View.GONE);
            retval.findViewById(R.id.weibo_item_content).setVisibility(View.GONE);
            moreTextView.setText(item.text);
            // The whole row is the tap target, not just the label.
            retval.setOnClickListener(new LoadMoreClickListener(this));
        }
        return retval;
    }
}
