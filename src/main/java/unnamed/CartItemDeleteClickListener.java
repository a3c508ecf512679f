package unnamed;

import android.view.View;

/** The delete control of a cart line: deletes that line on the server (DeleteCartItemTask). */
final class CartItemDeleteClickListener implements View.OnClickListener {

	/** The line being deleted: its adapter, its position and the row itself. */
	static final class Row {
		CartAdapter adapter;
		int position;
		CartItem item;
	}

	final Row row = new Row();

	CartItemDeleteClickListener(CartAdapter adapter, int position, CartItem item) {
		row.adapter = adapter;
		row.position = position;
		row.item = item;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new DeleteCartItemTask(this)).start();
	}
}
