/*
 * Base for list adapters that keeps the context and list config and routes getView to getItemView.
 * Subclasses then supply only getItemView plus the count and item methods.
 */
package unnamed;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** The base of the list adapters: each row's view comes from getItemView. */
public abstract class ItemAdapterBase extends BaseAdapter {

	protected final Context context;
	protected final ListConfig config;

	public ItemAdapterBase(Context context, ListConfig config, List items) {
		this.context = context;
		this.config = config;
	}

	/**
	 * Builds or refills one row view; convertView is either null or a recycled row.
	 */
	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
