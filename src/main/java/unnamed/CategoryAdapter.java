/*
 * Adapter for a CListGridView's category strip, where each ActionItem becomes a row with a title
 * and an optional icon. The inflater comes from the grid's activity. Rows are recycled through a
 * CategoryViewHolder kept as the view's tag. On each bind the title colour follows the grid's
 * selected index, and the title gets a CategoryClickListener that selects the item and refreshes
 * the grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListGridView;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
    /**
     * Package-visible so that CategoryClickListener can reach the grid it selects in.
     */
    final CListGridView gridView;
    private ArrayList items;
    private LayoutInflater inflater;

    public CategoryAdapter(CListGridView cgv, ArrayList itemList) {
        this.gridView = cgv;
        this.items = itemList;
        this.inflater = (LayoutInflater) CListGridView.getActivity(cgv).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        View cView;
        // Entries are cast to ActionItem; a null entry returns convertView unchanged, which may
        // itself be null.
        ActionItem item = (ActionItem) this.items.get(position);
        if (item == null) {
            cView = convertView;
        } else {
            CategoryViewHolder holder = null;
            // A view without a tag is inflated afresh, so every bound row carries a holder.
            if ((convertView == null) || (convertView.getTag() == null)) {

                holder = new CategoryViewHolder(this);
                cView = this.inflater.inflate(R.layout.category, null);

                holder.title = (TextView) cView.findViewById(R.id.categoryTitle);

                holder.icon = (ImageView) cView.findViewById(R.id.categoryIcon);
                cView.setTag(holder);
            } else {

                holder = (CategoryViewHolder) convertView.getTag();
                cView = convertView;
            }

            // Set on every bind because a recycled row keeps its last colour; with selected index
            // 2, only the row at position 2 gets the selected colour.
            if (CListGridView.getSelectedIndex(this.gridView) == position) {
                holder.title.setTextColor(this.gridView.getResources().getColor(R.color.categorySelectedTextColor));
            } else {
                holder.title.setTextColor(this.gridView.getResources().getColor(R.color.categoryTextColor));
            }
            // Only types 10 and 11 show an icon. Any other type clears what a recycled row showed.
            if (item.iconType == 10) {
                holder.icon.setImageResource(R.drawable.cglist1);
            } else if (item.iconType == 11) {
                holder.icon.setImageResource(R.drawable.cglist2);
            } else {
                holder.icon.setImageDrawable(null);
            }
            holder.title.setText(item.label);

            // A fresh listener is attached on each bind, replacing the one left by the row's
            // previous item.
            holder.title.setOnClickListener(new CategoryClickListener(this, item));
        }

        return cView;
    }


}
