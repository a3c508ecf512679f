package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import cn.zhui.client2572937.view.WeShopDetailPageView;

/**
 * Opens the SKU panel: grows it to the given height in ten steps, the given milliseconds apart,
 * then lets it take its natural height and marks it open.
 */
public final class ExpandAnimTask extends AsyncTask<Integer, Integer, Void> {

	private static final int STEPS = 10;
	private WeShopDetailPageView view;

	public ExpandAnimTask(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	protected final Void doInBackground(Integer... params) {
		for (int i = 1; i < STEPS; i++) {
			try {
				Thread.sleep(params[1]);
			} catch (InterruptedException e) {
				return null;
			}
			publishProgress(params[0] * i / STEPS);
		}
		return null;
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		View panel = WeShopDetailPageView.getSkuPanel(view);
		if (values[0] > 0) {
			panel.getLayoutParams().height = values[0];
			panel.requestLayout();
		}
	}

	@Override
	protected final void onPostExecute(Void result) {
		View panel = WeShopDetailPageView.getSkuPanel(view);
		panel.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		panel.requestLayout();
		WeShopDetailPageView.setSkuPanelHidden(view, false);
	}
}
