/*
 * Copies a seller row's comment box into the comment entry of that row's seller group after every
 * edit; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps a seller row's comment text as that seller's SellerComment. */
final class OrderCartTextWatcher implements TextWatcher {

	private OrderCartAdapter adapter;
	private CartItem item;

	OrderCartTextWatcher(OrderCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// The item's groupId picks the entry, so comments must hold an entry at that index; the
		// whole text replaces the entry each time.
		adapter.view.comments.get(item.groupId).text = s.toString();
	}
}
