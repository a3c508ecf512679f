package cn.zhui.client2572937.component;

import android.content.Context;
import android.widget.Gallery;

/**
 * A picture gallery that the auto-slide loops step from their own threads. (Only the members the
 * shop item page uses; the module issue brings the full gallery.)
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context) {
		super(context);
	}

	/** Moves to the next picture, if any, on the UI thread. */
	public void scrollToNext() {
		post(new Runnable() {
			@Override
			public void run() {
				if (getSelectedItemPosition() < getCount() - 1) {
					setSelection(getSelectedItemPosition() + 1, true);
				}
			}
		});
	}

	/** Moves to the previous picture, if any, on the UI thread. */
	public void scrollToPrevious() {
		post(new Runnable() {
			@Override
			public void run() {
				if (getSelectedItemPosition() > 0) {
					setSelection(getSelectedItemPosition() - 1, true);
				}
			}
		});
	}
}
