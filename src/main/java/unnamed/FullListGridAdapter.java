/*
 * Binds rows of the listentry_text layout for a list that mixes grid items with footer entries,
 * reusing a passed-in view when there is one. Every row shows the HTML title. A footer entry hides
 * the other parts and reloads the list through RefreshListListener when tapped. A normal item
 * shows its picture, its HTML subtitle and a button for its first action.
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
import cn.zhui.client2572937.view.CListFullView;

/** Grid-item rows of a full list: title, subtitle and the first action's button; a footer row loads more. */
public final class FullListGridAdapter extends ItemAdapterBase {

	final CListFullView listView;
	BaseActivity activity;
	ArrayList items;

	FullListGridAdapter(CListFullView view, BaseActivity activity, ListConfig config, ArrayList items) {
		super(activity, config, items);
		this.listView = view;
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
		if (view == null) {
			// A reused view keeps the visibility and listeners of whatever it showed before, so
			// both branches below set them again.
			view = LayoutInflater.from(activity).inflate(R.layout.listentry_text, parent, false);
		}
		// Every entry must be a GridItem, or this cast throws.
		GridItem item = (GridItem) items.get(position);
		TextView index = (TextView) view.findViewById(R.id.indexLabel);
		TextView main = (TextView) view.findViewById(R.id.mainLabel);
		Button button = (Button) view.findViewById(R.id.actionButton);
		view.findViewById(R.id.statusLoading).setVisibility(View.GONE);
		index.setVisibility(View.VISIBLE);
		index.setText(Html.fromHtml(item.title));
		if (item instanceof GridFooterItem) {
			main.setVisibility(View.GONE);
			button.setVisibility(View.GONE);
			view.setOnClickListener(new RefreshListListener(this));
			return view;
		}
		// Clears the reload listener that a row reused from a footer would otherwise keep.
		view.setOnClickListener(null);
		ImageView icon = (ImageView) view.findViewById(R.id.eachIcon);
		// An empty imageUrl hides the icon and skips loading, so that icon keeps whatever click
		// listener it had before.
		icon.setVisibility(item.imageUrl.equals("") ? View.GONE : View.VISIBLE);
		if (!item.imageUrl.equals("")) {
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, 0, 0), icon, activity.defaultImage, 0, 0, null, 0);
			// A post's or an item's picture opens in the pop-up; the row's own picture opens in the viewer.
			icon.setOnClickListener(!item.detail.postInfo.imageUrl.equals("") ? new OpenImageDialogListener(this, item)
					: !item.detail.itemInfo.imageUrl.equals("") ? new OpenImageDialogAltListener(this, item) : new OpenImageViewerListener(this, item));
		}
		main.setVisibility(View.VISIBLE);
		main.setText(Html.fromHtml(item.subtitle));
		// Only the first action gets a button; with a null or empty actions list the button is
		// hidden.
		if (item.actions != null && item.actions.size() > 0) {
			button.setVisibility(View.VISIBLE);
			button.setText(item.actions.get(0).label);
			button.setOnClickListener(new RemoveItemActionListener(this, item.actions.get(0), item));
		} else {
			button.setVisibility(View.GONE);
		}
		return view;
	}
}
