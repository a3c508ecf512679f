/*
 * On a tap, starts a new PicUploadTask for the adapter's view at the position fixed when the
 * listener was built, sending that picture again.
 */
package unnamed;

import android.view.View;

/** A failed picture's error icon: uploads it again. */
final class StateIconClickListener implements View.OnClickListener {

	private final PicAdapter adapter;
	private final int position;

	StateIconClickListener(PicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new PicUploadTask(adapter.view, position).execute();
	}
}
