/*
 * Supplies the rows of a CListView that lists ActionItem entries, each row an icon and a title.
 * getView reuses a recycled row through its ItemViewHolder tag or inflates a new one. It then
 * binds the row and attaches an ItemSelectClickListener, which reads this adapter's listView and
 * activity fields to report the tapped item back to the list.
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
import cn.zhui.client2572937.view.CListView;

import java.util.ArrayList;

/** 切换项目的适配器 */
public final class ArticleItemAdapter extends BaseAdapter {
    /** 所附的活动 */
    BaseActivity activity;
    /** 项目条目 */
    private ArrayList items;
    /** 创建一个视图 */
    private LayoutInflater inflater;
    /** 列表控件 */
    final CListView listView;

    /** 构造切换项目的适配器 */
    public ArticleItemAdapter(CListView list, BaseActivity a, ArrayList c) {
        super();
        this.listView = list;
        this.activity = a;
        this.items = c;
        // The inflater is obtained once here and reused for every new row built in getView.
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The id is the position itself, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        View v;
        ActionItem item = (ActionItem) items.get(pos);
        if (item == null) {
            // A null entry gets no binding, and the recycled view is returned unchanged even when
            // it is null.
            v = convertView;
        } else {
            // 使用ViewHolder
            if (convertView == null || convertView.getTag() == null) {
                // A row with no holder tag, or no row at all, is inflated fresh, and its holder is
                // stored as the tag so later calls can skip findViewById.
                holder = new ItemViewHolder(this);
                v = inflater.inflate(R.layout.contentitemlist, null);
                holder.title = (TextView) v.findViewById(R.id.contentitemlist_text);
                holder.image = (ImageView) v.findViewById(R.id.contentitemlist_icon);
                v.setTag(holder);
            } else {
                v = convertView;
                // A recycled row keeps the color, icon and listener of its last item, so each is
                // set again below on every call; the title turns blue only when pos equals the
                // list's selected index.
                holder = (ItemViewHolder) convertView.getTag();
            }
            // 当前选择项使用不同的颜色
            if (CListView.getSelectedIndex(this.listView) == pos) {
                (holder.title).setTextColor(this.listView.getResources().getColor(R.color.colorBlue));
            } else {
                (holder.title).setTextColor(this.listView.getResources().getColor(R.color.colorWhite));
            }
            // 判断类型，在左边加图标
            if (item.iconType == 10) {
                (holder.image).setImageResource(R.drawable.ic_articlelistitem_type_recent);
            } else if (item.iconType == 11) {
                (holder.image).setImageResource(R.drawable.ic_articlelistitem_type_favorite);
            } else {
                (holder.image).setImageDrawable(null);
            }
            // 赋值
            holder.title.setText(item.label);
            // 绑定监听
            (holder.title).setOnClickListener(new ItemSelectClickListener(this, item));
        }
        return v;
    }
}
