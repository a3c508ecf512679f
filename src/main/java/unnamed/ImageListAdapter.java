/*
 * Adapter for the image viewer's list of ActionItem rows, each made of an icon and a label.
 * getView reuses a row only when its tag holds an ImageViewHolder; otherwise it inflates
 * image_list_item and stores a new holder as the row's tag. A type 100 item becomes a home button
 * wired to MainNavigationClickListener, and a type 105 item becomes a camera button wired to
 * ImageViewerLaunchClickListener. Both listeners reach back through this adapter's context and
 * activity fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.ImageViewerActivity;
import cn.zhui.client2572937.R;

import java.util.ArrayList;

/*
 * Adapter.
 */
public final class ImageListAdapter extends BaseAdapter {
    /**
     * MainNavigationClickListener reads this to build and start its intent.
     */
    Context context;

    private ArrayList items;

    private LayoutInflater inflater;

    /**
     * ImageViewerLaunchClickListener reads this to get the source id and to start its download
     * task.
     */
    final ImageViewerActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param ivact
     *            ImageViewerActivity
     * @param ctx
     *            Application Context
     * @param itms
     *            ActionItem ArrayList
     */
    public ImageListAdapter(final ImageViewerActivity ivact, final Context ctx,
            final ArrayList itms) {
        super();
        this.activity = ivact;
        this.context = ctx;
        this.items = itms;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView,
            final ViewGroup parent) {
        ImageViewHolder holder = null;
        View result = convertView;

        // A convert view with no tag, or a tag of another type, is replaced by a freshly inflated
        // row instead of being cast.
        if ((result == null)
                || (result.getTag() == null)
                || !(result.getTag() instanceof ImageViewHolder)) {
            holder = new ImageViewHolder(this);
            result = inflater.inflate(R.layout.image_list_item, null);
            holder.icon = (ImageView) result.findViewById(R.id.imageView);
            holder.label = (TextView) result.findViewById(R.id.labelText);
            result.setTag(holder);
        } else {
            holder = (ImageViewHolder) result.getTag();
        }

        ActionItem ai = (ActionItem) items.get(position);

        // Types other than 100 and 105 leave the row's icon, label and click listener exactly as
        // the recycled view had them.
        switch (ai.type) {
            case 100:
                holder.icon.setBackgroundDrawable(activity.getResources()
                        .getDrawable(R.drawable.ic_leftbar_home));
                holder.label.setText(activity.getResources().getString(
                        R.string.ui_homeButton));
                // A new listener is created each time the row is bound.
                result.setOnClickListener(new MainNavigationClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundDrawable(activity.getResources()
                        .getDrawable(R.drawable.ic_leftbar_camera));
                holder.label.setText(activity.getResources().getString(
                        R.string.ui_imageRenderButton));
                result.setOnClickListener(new ImageViewerLaunchClickListener(
                        this));
                break;
            default:
                break;
        }

        return result;
    }
}
