/*
 * Backs the evaluation picture grid with a list of PicEntry objects. getView builds one of two
 * cells. An entry of type 3 becomes a freshly inflated add-button cell that opens the picker. Any
 * other entry reuses or creates a picture cell holding a PicViewHolder, loads the image for type
 * 1, overlays upload progress and shows the state icon when errorState is nonzero.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicAdapter extends BaseAdapter {
	final WeShopEvaluationView view;
	private ArrayList<PicEntry> lists = new ArrayList<PicEntry>();
	private LayoutInflater inflater;

	@Override
	public final Object getItem(int position) {
		return getEntry(position);
	}

	public PicAdapter(WeShopEvaluationView view, ArrayList<PicEntry> list) {
		super();
		this.view = view;
		// The list reference itself is kept, so changes made through getItems or by the caller are
		// what the grid shows.
		this.lists = list;
		this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view));
	}

	@Override
	public final int getCount() {
		return lists.size();
	}

	public final ArrayList<PicEntry> getItems() {
		return lists;
	}

	public final PicEntry getEntry(int position) {
		return (PicEntry) lists.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int pos, View cv, ViewGroup parent) {
		final PicEntry entry = lists.get(pos);
		// A null entry returns the recycled view unchanged, which may itself be null.
		if (entry == null) {
			return cv;
		}

		// The add cell is inflated every time and never tagged, so a recycled add cell fails the
		// holder check below and is replaced by a new picture cell.
		if (entry.type == 3) {
			View addButtonView = inflater.inflate(R.layout.review_add_cell, null);
			ImageView addButtonIv = (ImageView) addButtonView
					.findViewById(R.id.add_pic_button_iv);
			addButtonIv.setImageResource(R.drawable.add_pic);
			addButtonIv.setOnClickListener(new OpenPicPickerListener(this));
			return addButtonView;
		} else {
			PicViewHolder holder = null;
			if ((cv == null) || (cv.getTag() == null)
					|| (!(cv.getTag() instanceof PicViewHolder))) {
				holder = new PicViewHolder(this);
				cv = inflater.inflate(R.layout.review_pic_cell, null);
				holder.image = ((ImageView) cv.findViewById(R.id.myphoto_order));
				holder.progressText = ((TextView) cv.findViewById(R.id.count_on_upload));
				holder.progressMask = cv.findViewById(R.id.count_on_upload_rect);
				holder.stateIcon = ((ImageView) cv.findViewById(R.id.delete_pic_iv));
				cv.setTag(holder);
			} else if (cv.getTag() instanceof PicViewHolder) {
				holder = (PicViewHolder) cv.getTag();
			}

			if (entry.type == 1) {
				// Type 1 entries are loaded by their id turned into a string.
				WeShopEvaluationView.getActivity(view).imageLoader
						.loadImage(WeShopEvaluationView.getActivity(view), entry.id + "", holder.image, null,
								0, 0, null, 5);
			}

			if (entry.progress != 100) {
				holder.progressText.setVisibility(View.VISIBLE);
				holder.progressMask.setVisibility(View.VISIBLE);
				holder.progressText.setText(entry.progress + "%");
				try {
					// The mask covers the unfinished share of the image height; for example,
					// height 200 at 30 percent gives 200 * 70 / 100 = 140 in integer arithmetic.
					holder.progressMask.getLayoutParams().height = (holder.image
							.getLayoutParams().height
							* (100 - entry.progress) / 100);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				holder.progressText.setVisibility(View.GONE);
				holder.progressMask.setVisibility(View.GONE);
			}

			if (entry.errorState == 0) {
				holder.stateIcon.setVisibility(View.GONE);
			} else {
				holder.stateIcon.setVisibility(View.VISIBLE);
				// The listener receives the position so its click acts on this entry.
				holder.stateIcon.setOnClickListener(new StateIconClickListener(this, pos));
			}
		}
		return cv;
	}
}
