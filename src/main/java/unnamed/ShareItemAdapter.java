/*
 * Feeds the list of ShareItem objects to a list view, one share_item row per entry, showing each
 * item's icon and label. Rows are recycled. A new row is inflated only when convertView is null,
 * and its views are cached in a ShareItemViewHolder stored as the view tag. Reused rows take the
 * holder back from the tag.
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
import cn.zhui.client2572937.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter {
	private ShareActivity activity;
	private Context context;
	private LayoutInflater inflater;
	private List items;

	public ShareItemAdapter(ShareActivity shareActivity, Context context, List items) {
		this.activity = shareActivity;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the row id, so ids follow list order rather than the items
		// themselves.
		return position;
	}

	@SuppressWarnings("hiding")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ShareItemViewHolder holder;
		if (convertView == null) {
			holder = new ShareItemViewHolder(this.activity);
			convertView = this.inflater.inflate(R.layout.share_item, null);
			holder.icon = ((ImageView) convertView.findViewById(R.id.shareImageView1));
			holder.label = ((TextView) convertView.findViewById(R.id.shareTextView1));
			convertView.setTag(holder);
		} else {
			holder = (ShareItemViewHolder) convertView.getTag();
		}
		// iconResId is unboxed here, so each item needs a non-null icon id.
		holder.icon.setImageResource(((ShareItem) this.items.get(position)).iconResId.intValue());
		holder.label.setText(((ShareItem) this.items.get(position)).label);

		return convertView;
	}
}
