package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.MyGridImageView;
import cn.zhui.client2572937.view.CListGridView;

import java.util.ArrayList;

/**
 * Image grid over the grid view's content items. Every cell is a square of the item size, and a
 * tap opens the item.
 */
public final class GridAdapter extends BaseAdapter {
    final CListGridView gridView;
    ArrayList items;
    private BaseActivity activity;

    GridAdapter(CListGridView cgv, BaseActivity activity) {
        this.gridView = cgv;
        this.items = CListGridView.getContentItems(this.gridView);
        this.activity = activity;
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
        MyGridImageView cView;
        // A new cell is built only when no recycled view is offered. A null item then yields null.
        if (convertView == null) {

            ContentItem item = (ContentItem) this.items.get(position);
            if (item == null) {
                return null;
            }
            cView = new MyGridImageView(this.activity, true);
            // Width and height both use the item size, which gives square cells.
            cView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(this.gridView), CListGridView.getItemSize(this.gridView)));

            cView.setAdjustViewBounds(false);

            cView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            cView = (MyGridImageView) convertView;
        }
        ContentItem item = (ContentItem) this.items.get(position);

        // The image address is derived from the item's imageUrl and the cell size.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.imageUrl, CListGridView.getItemSize(this.gridView)), cView, this.activity.defaultImage, 0, 0, null, 0);
        cView.setClickable(true);
        cView.setOnClickListener(new GridItemClickListener(this, item));
        return cView;
    }
}
