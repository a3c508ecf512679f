/*
 * Feeds a person page's list view from PageItems and handles its taps. The constructor registers
 * the adapter as that list view's click listener, so creating it is enough to wire taps. getView
 * builds each row's text, and onItemClick runs the tapped item's action through ActionRunner.
 */
package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.PersonDetailPageView;

/** The item list of a person page: one line of text a row; tapping a row runs its action. */
public final class PersonItemListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	private final BaseActivity activity;
	private final ArrayList<PageItem> items;

	public PersonItemListAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList<PageItem> items) {
		this.activity = activity;
		this.items = items;
		PersonDetailPageView.getItemListView(view).setOnItemClickListener(this);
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
		// The id is just the position, so it is not tied to an item when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView when given; the cast needs person_item_row's root to be a TextView.
		TextView row = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.person_item_row, parent, false));
		PageItem item = items.get(position);
		// Content parts are joined with no separator, so "Hi" and " there" give "Hi there". The
		// joined text is shown only when the item has no author.
		StringBuilder text = new StringBuilder();
		for (ContentItem part : item.contents) {
			text.append(part.content);
		}
		// A person row shows the name, a post row its text.
		row.setText(item.author != null ? item.author.name : text);
		return row;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Items without an action ignore taps.
		if (items.get(position).action != null) {
			ActionRunner.execute(activity, items.get(position).action, null);
		}
	}
}
