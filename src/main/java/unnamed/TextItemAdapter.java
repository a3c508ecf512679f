/*
 * Adapts a list of action items into text rows for an image-and-text grid view. Rows are inflated
 * once and reused through a holder kept as the view tag. Each bind colors the text by whether the
 * row is the view's selected index, then sets the status icon, the label, and a click listener
 * that selects the action and reloads the content.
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
import cn.zhui.client2572937.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class TextItemAdapter extends BaseAdapter {
	final CListGridImgTxtView gridView;
	private LayoutInflater inflater;
	private ArrayList items;

	public TextItemAdapter(CListGridImgTxtView gridView, ArrayList items) {
		super();
		this.gridView = gridView;
		this.items = items;
		inflater = (LayoutInflater)CListGridImgTxtView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		TextItemHolder viewObj = null;
		ActionItem item = (ActionItem)this.items.get(position);
		View view = convertView;
		// A null item returns the recycled view unchanged, which is null when none was offered.
		if (item == null)
			return view;
		// A recycled view without a holder tag is treated like no view and inflated fresh.
		if (view == null || view.getTag() == null) {
			viewObj = new TextItemHolder(this);
			view = inflater.inflate(R.layout.component_text_item, null);
			viewObj.textView = (TextView)view.findViewById(R.id.button_text);
			viewObj.imageView = (ImageView)view.findViewById(R.id.image);
			view.setTag(viewObj);
		}
		else
			viewObj = (TextItemHolder)view.getTag();
		// The color is set on every bind so a recycled row never keeps another row's selected
		// color.
		if (CListGridImgTxtView.getSelectedIndex(this.gridView) == position) 
			viewObj.textView.setTextColor(this.gridView.getResources().getColor(R.color.menu_selected));
		else 
			viewObj.textView.setTextColor(this.gridView.getResources().getColor(R.color.menu_normal));
		// Only statuses 10 and 11 show an icon; other statuses clear the icon a recycled row had.
		if (item.iconType == 10) 
			viewObj.imageView.setImageResource(R.drawable.progress_working);
		else if (item.iconType == 11) 
			viewObj.imageView.setImageResource(R.drawable.progress_defeat);
		else
			viewObj.imageView.setImageDrawable(null);
		viewObj.textView.setText(item.label);
		// A new listener on each bind makes a recycled row act on its current item.
		viewObj.textView.setOnClickListener(new TextItemClickListener(this, item));
		return view;
	}
}
