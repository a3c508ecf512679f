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
	public final Object getItem(int paramInt) {
		return items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@SuppressWarnings("hiding")
	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		ShareItemViewHolder localShareItemViewHolder;
		if (paramView == null) {
			localShareItemViewHolder = new ShareItemViewHolder(this.activity);
			paramView = this.inflater.inflate(R.layout.share_item, null);
			localShareItemViewHolder.icon = ((ImageView) paramView.findViewById(R.id.shareImageView1));
			localShareItemViewHolder.label = ((TextView) paramView.findViewById(R.id.shareTextView1));
			paramView.setTag(localShareItemViewHolder);
		} else {
			localShareItemViewHolder = (ShareItemViewHolder) paramView.getTag();
		}
		localShareItemViewHolder.icon.setImageResource(((ShareItem) this.items.get(paramInt)).iconResId.intValue());
		localShareItemViewHolder.label.setText(((ShareItem) this.items.get(paramInt)).label);

		return paramView;
	}
}
