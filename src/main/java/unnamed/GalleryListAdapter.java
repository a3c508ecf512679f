/*
 * Adapter for the gallery's bottom list of action items. It inflates cgallery_list_item rows, each
 * holding a text and an icon. The row at the gallery's selected index gets the selected text
 * color, and every other row gets the default color. Tapping a row's text makes that item the
 * gallery's selected item and refreshes the list.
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
import cn.zhui.client2572937.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryListAdapter extends BaseAdapter {

	private ArrayList items;
	private LayoutInflater inflater;
	final CListGalleryView gallery;

	public GalleryListAdapter(CListGalleryView gallery, ArrayList items)
	{
		this.gallery=gallery;
		this.items = items;
		inflater = (LayoutInflater) CListGalleryView.getActivity(gallery).getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		ActionItem item = (ActionItem) items.get(position);

		// A null item returns the recycled view unchanged, which may itself be null.
		if (item == null) {
			return view;
		}

		GalleryListHolder holder;
		// Any tagged recycled row is taken to hold a GalleryListHolder.
		if (convertView == null || convertView.getTag() == null) {
			holder = new GalleryListHolder(this);

			view = inflater.inflate(R.layout.cgallery_list_item, null);
			holder.text = (TextView) view.findViewById(R.id.cgallery_list_text);
			holder.icon = (ImageView) view.findViewById(R.id.cgallery_list_icon);
			view.setTag(holder);

		} else {
			holder = (GalleryListHolder) convertView.getTag();
		}

		if (CListGalleryView.getSelectedIndex(gallery) == position) {
			holder.text.setTextColor(gallery.getResources().getColor(
					R.color.cgallery_bottom_text_selected));
		} else {
			holder.text.setTextColor(gallery.getResources().getColor(
					R.color.cgallery_bottom_text_def));
		}

		// Icon type 10 shows the selected icon and 11 the default one; any other type leaves
		// whatever icon the recycled row already had.
		if (item.iconType == 10) {
			holder.icon.setImageResource(R.drawable.cgallery_icon_selected);
		} else if (item.iconType == 11) {
			holder.icon.setImageResource(R.drawable.cgallery_icon_def);
		}

		holder.text.setText(item.label);

		// The listener is set on the text rather than the whole row, and is replaced on each bind.
		holder.text.setOnClickListener(new GalleryListItemClickListener(this, item));

		return view;
	}

}
