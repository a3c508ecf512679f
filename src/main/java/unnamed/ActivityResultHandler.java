package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client2572937.view.ActionView;

public final class ActivityResultHandler implements
		ActivityResultListener {
	private ActionView view;

	public ActivityResultHandler(ActionView container) {
		this.view=container;
	}

	/**
	 * Only RESULT_OK results are handled. All other result codes are dropped.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Before the view is ready, the result is stored and the waiting flag is set. Once it
			// is ready, the result goes straight to the view.
			if (ActionView.isReady(view) == false) {
				ActionView.setRequestCode(view, requestCode);
				ActionView.setResultCode(view, resultCode);
				ActionView.setResultIntent(view, data);

				ActionView.setWaiting(view, true);
			} else {
				ActionView.setWaiting(view, false);
				view.onActivityResult(requestCode, resultCode, data);
			}
		}

	}
}
