package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * Shows author posts plus an optional trailing load-more row; it keeps the caller's list, so items
 * added there appear here.
 */
public final class WeiboListAdapter extends BaseAdapter
{
    final WeiboDetailPageView view;
    BaseActivity activity;
    private LayoutInflater inflater;
    ArrayList items;

    public WeiboListAdapter(WeiboDetailPageView view, BaseActivity activity, ArrayList items)
    {
        super();
        this.view = view;
        this.activity = activity;
        this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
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
        // Every row reports id 0.
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View retval = convertView;
        PageItem item = (PageItem)this.items.get(position);
        // A null entry returns the recycled view unchanged, which may itself be null.
        if (item == null)
        {
           return retval;
        }
        // Regular entries have empty text; the "load more" entry carries its label there
        if (item.text.equals(""))
        {
            WeiboItemViewHolder holder;
            // Only views tagged with this holder are reused; the load-more row has no tag, so it
            // is never recycled as a post row.
            if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof WeiboItemViewHolder)))
            {
                holder = new WeiboItemViewHolder(this);
                retval = this.inflater.inflate(2130903061, null);
                holder.imageView = ((ImageView)retval.findViewById(2131296341));
                holder.titleView = ((TextView)retval.findViewById(2131296342));
                holder.contentView = ((TextView)retval.findViewById(2131296343));
                // Post and load-more rows share one layout, so the load-more label is hidden here.
                retval.findViewById(2131296340).setVisibility(8);
                retval.setTag(holder);
            }
            else
            {
                holder = (WeiboItemViewHolder)convertView.getTag();
            }
            // Each part is shown or hidden in both branches because recycled rows keep their
            // previous state.
            if (!item.author.avatarUrl.equals(""))
            {
                holder.imageView.setVisibility(0);
                // The avatar is requested square at 32 dp, e.g. 64 px at density 2.0.
                int size = DensityUtils.dipToPx(this.activity, 32.0F);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.author.avatarUrl, size, size), holder.imageView, this.activity.defaultImage, 0, 0, null, 0);
                holder.imageView.setOnClickListener(new ImageItemClickListener(this, item));
            }
            else
            {
                holder.imageView.setVisibility(8);
            }
            if (!item.author.name.equals(""))
            {
                holder.titleView.setVisibility(0);
                holder.titleView.setText(item.author.name);
                holder.titleView.setOnClickListener(new ImageItemClickListener(this, item));
            }
            else
            {
                holder.titleView.setVisibility(8);
            }
            if ((item.contents == null) || (item.contents.size() == 0))
            {
                holder.contentView.setVisibility(8);
            }
            else
            {
                holder.contentView.setVisibility(0);
                WeiboDetailPageView.fillContents(this.view, item.contents, holder.contentView);
            }
        }
        else if ((item instanceof LoadingItem))
        {
            // The load-more row is always inflated fresh with only its label visible; a click
            // anywhere on it loads the next page.
            retval = this.inflater.inflate(2130903061, null);
            TextView moreTextView = (TextView)retval.findViewById(2131296340);
            moreTextView.setTextColor(this.view.getResources().getColor(2131230756));
            moreTextView.setVisibility(0);
            retval.findViewById(2131296341).setVisibility(8);
            retval.findViewById(2131296342).setVisibility(8);
            retval.findViewById(2131296343).setVisibility(8);
            moreTextView.setText(item.text);
            retval.setOnClickListener(new LoadMoreClickListener(this));
        }
        // An entry with text that is not a LoadingItem returns the recycled view as it came.
        return retval;
    }
}
