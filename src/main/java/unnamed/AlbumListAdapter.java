/*
 * Feeds a list of albums to an adapter view, one cover cell per album. Each cell is inflated from
 * the cover layout once and then reused through a view holder kept in the view's tag. The cover
 * image comes from the activity's image loader. Each cell gets a click listener that opens its
 * album in place of the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumListAdapter extends BaseAdapter {

    final WeShopAlbumCoverView coverView;
    /**
     * Untyped list expected to hold only Album entries, since both getView and the click listener
     * cast each one.
     */
    public List items;
    public BaseActivity activity;

    public AlbumListAdapter(WeShopAlbumCoverView albumCoverView,
            List list, BaseActivity baseActivity) {
        super();
        coverView = albumCoverView;
        items = list;
        activity = baseActivity;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        Album album = (Album) items.get(position);

        AlbumCoverViewHolder holder;
        // A recycled view without a tag was not built by this adapter, so it is inflated afresh
        // rather than cast.
        if ((convertView == null) || (convertView.getTag() == null)) {
            holder = new AlbumCoverViewHolder(coverView);

            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.weshopgallerycover, null);

            holder.image = ((ImageView) convertView
                    .findViewById(R.id.weshopgallerycoverimage));
            holder.title = ((TextView) convertView
                    .findViewById(R.id.weshopgallerycovertitle));

            convertView.setTag(holder);
        } else {
            holder = (AlbumCoverViewHolder) convertView.getTag();
        }

        // the cover is the second entry of the album's image list
        if ((album.images.size() > 1) && (album.images.get(1) != null)) {
            activity.imageLoader
                    .loadImage(activity, album.images.get(1), holder.image, null, 0,
                            0, null, 5);
        } else {
            // Albums with fewer than two images, or with a null second entry, show the default
            // picture instead.
            holder.image.setImageResource(R.drawable.img_default_large);
        }
        // The count leaves out the first image, so an album with 4 images reads as name(3).
        holder.title.setText(album.name + "(" + (album.images.size() - 1) + ")");
        // A new listener is set on every bind, so a recycled cell opens the album now at this
        // position and not the one it showed before.
        convertView.setOnClickListener(new AlbumItemClickListener(this,
                position));
        return convertView;
    }
}
