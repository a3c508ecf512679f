/*
 * Supplies cells for a list or grid of media items, each an image plus an optional title. The
 * constructor fixes one cell width and height for every item from the screen width and display
 * style. getView reuses recycled cells through an ItemViewHolder tag, picks a cover URL, and asks
 * the layout's image loader to fetch it at the cell size.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {

	private ArrayList items;
	private Context context;
	private LayoutInflater   inflater;
	private ItemConfig config;
	private int  columnWidth;
	private int  itemHeight;
	private ModulePageLayout layout;
	private int mode;

	public ItemAdapter(ModulePageLayout layout, Context context, ArrayList items, int model, ItemConfig config) {
		
		mode = 0;
		this.layout = layout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// The screen width is split evenly across the columns, and zero or negative columns means
		// one full-width column; for example, 720 px and 3 columns give 240.
		if (config.columns > 0)
			columnWidth = ModulePageLayout.getScreenWidth(layout) / config.columns;
		else
			columnWidth = ModulePageLayout.getScreenWidth(layout);
		// Height follows a ratio picked by displayStyle: styles 0 and 5 use about 1:1.618, so 240
		// wide gives 240*1000/1618 = 148. Unknown styles fall back to 3:4.
		switch (config.displayStyle) {
		case 1:
			itemHeight = columnWidth;
			break;

		case 0:
		case 5:
			itemHeight = (columnWidth * 1000) / 1618;
			break;

		case 2:
			itemHeight = (columnWidth * 3) / 4;
			break;

		case 3:
			itemHeight = columnWidth / 2;
			break;

		case 4:
			itemHeight = (columnWidth * 9) / 16;
			break;
			
		case 6:
			itemHeight = columnWidth / 6;
			break;

		case 7:
			itemHeight = columnWidth / 3;
			break;

		default:
			itemHeight = (columnWidth * 3) / 4;
			break;
		}

		mode = model;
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
		return (long) i;
	}
	
	public final int  getColumnWidth() {
		return columnWidth;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		
		MediaItem item = (MediaItem) items.get(i);
		ItemViewHolder viewHolder;
		View rview;

		// A null view means there is no recycled cell, so one is inflated and its sized children
		// are cached in a holder stored as the tag.
		if (view == null) {
			
			viewHolder = new ItemViewHolder(this);
			
			
			rview = inflater.inflate(R.layout.module_item_cell, null);
			viewHolder.image = (ImageView) rview.findViewById(R.id.module_item_image);
			viewHolder.image.getLayoutParams().width = columnWidth;
			viewHolder.image.getLayoutParams().height = itemHeight;
			 
			viewHolder.title = (TextView) rview.findViewById(R.id.module_item_title);
			// Modes 0, 1 and 3 show the title at column width unless hideTitle is set, and mode 2
			// always hides it.
			switch (mode) {
			case 0:
			case 1:
			case 3:
				if (!config.hideTitle) {
					viewHolder.title.setVisibility(View.VISIBLE);
					viewHolder.title.getLayoutParams().width = columnWidth;
				}
				else
				{
					viewHolder.title.setVisibility(View.GONE);
				}
				
				break;
				
			case 2:
				viewHolder.title.setVisibility(View.GONE);
				break;
			}
			
			rview.setTag(viewHolder);
		} else {
			
			rview = view;
			viewHolder = (ItemViewHolder) rview.getTag();
		}
		String coverUrl = "";
		// For a type-2 link to a target when the item has no image of its own, the cover comes
		// from the target's image object if present, else from its imageUrl. If the image object's
		// URL is empty, coverUrl stays empty.
		if (item.link.type == 2 && item.link.target != null && item.imageUrl.equals(""))
			if (item.link.target.image != null) {
				if (!item.link.target.image.url.equals(""))
					coverUrl = item.link.target.image.url;
			} else if (!item.link.target.imageUrl.equals(""))
				coverUrl = item.link.target.imageUrl;
			else
				coverUrl = item.imageUrl;
		else
			coverUrl = item.imageUrl;
		
		// An empty URL skips the request.
		if (!coverUrl.equals("")) {
			ModulePageLayout.getImageLoader(layout).loadImage(context,
					ApiClient.getImageUrl(context, coverUrl, columnWidth, itemHeight), viewHolder.image,
					ModulePageLayout.getImageDefaults(
							layout), 0, 0, null, 0);
		}
		
		// Titles are refreshed only in modes 0 and 1; an empty title hides the view, and otherwise
		// the text is parsed as HTML.
		if (mode <= 1 && !config.hideTitle)
			if (!item.title.equals("")) {
				viewHolder.title.setVisibility(View.VISIBLE);
				viewHolder.title.setText(Html.fromHtml(item.title));
			} else {
				
				viewHolder.title.setVisibility(View.GONE);
			}

		return rview;
		
	}

	
}
