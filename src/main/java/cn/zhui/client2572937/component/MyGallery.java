package cn.zhui.client2572937.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A sliding gallery that background loops may step one entry either way (on the UI thread). */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToNext() {
		if (closed()) {
			return;
		}
		post(new Runnable() {
			public void run() {
				if (getSelectedItemPosition() < getCount() - 1) {
					setSelection(getSelectedItemPosition() + 1);
				}
			}
		});
	}

	public void scrollToPrevious() {
		if (closed()) {
			return;
		}
		post(new Runnable() {
			public void run() {
				if (getSelectedItemPosition() > 0) {
					setSelection(getSelectedItemPosition() - 1);
				}
			}
		});
	}

	/** Whether the gallery's screen is gone, so it steps no more. */
	private boolean closed() {
		return getContext() instanceof Activity && ((Activity) getContext()).isDestroyed();
	}
}
