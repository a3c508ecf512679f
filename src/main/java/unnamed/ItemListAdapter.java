/*
 * Renders the grid items of an article list into contentlist_article rows, reusing recycled views.
 * Each row gets an optional picture, an HTML-formatted title and subtitle, and a button for the
 * item's first action. The whole row and the button share one RemoveItemClickListener; the row
 * reaches it through RemoveContext wrapping a ListEntry.
 */
package unnamed;

import java.util.ArrayList;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListView;

/** Grid-item rows of an article list: picture, title, subtitle and the first action's button. */
public final class ItemListAdapter extends ItemAdapterBase {

	final CListView listView;
	public ArrayList items;
	BaseActivity activity;

	public ItemListAdapter(CListView listView, BaseActivity activity, ListConfig config, ArrayList items) {
		super(activity, config, items);
		this.listView = listView;
		this.activity = activity;
		this.items = items;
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

	public final View getItemView(int position, View view, ViewGroup parent) {
		// A recycled row is refilled in full below, so each view's visibility, text and listener
		// is reset for the new item.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.contentlist_article, parent, false);
		}
		GridItem item = (GridItem) items.get(position);
		ImageView image = (ImageView) view.findViewById(R.id.articlelist_image);
		// An empty imageUrl hides the picture, which also hides one left over in a recycled row.
		image.setVisibility(item.imageUrl.equals("") ? View.GONE : View.VISIBLE);
		if (!item.imageUrl.equals("")) {
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, 0, 0), image, activity.defaultImage, 0, 0, null, 0);
		}
		((TextView) view.findViewById(R.id.articlelist_title)).setText(Html.fromHtml(item.title));
		((TextView) view.findViewById(R.id.articlelist_text)).setText(Html.fromHtml(item.subtitle));
		Button button = (Button) view.findViewById(R.id.articlelist_action);
		// This is built even when there is no action, with a null action, because the row click
		// still goes through it.
		RemoveItemClickListener listener = new RemoveItemClickListener(this, item.actions.size() > 0 ? item.actions.get(0) : null, item);
		view.setOnClickListener(new RemoveContext(new ListEntry(listener, item)));
		if (item.actions.size() > 0) {
			button.setVisibility(View.VISIBLE);
			button.setText(item.actions.get(0).label);
			button.setOnClickListener(listener);
		} else {
			button.setVisibility(View.GONE);
		}
		return view;
	}
}
