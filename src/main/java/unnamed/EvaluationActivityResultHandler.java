/*
 * Handles the picker result only for request code 60234 with result code 50000 and ignores every
 * other combination. It stores the returned SelectedPics list in the evaluation view and shows
 * either the add-picture view or the picture grid. It then starts an upload for each grid entry
 * that is not yet at 100 percent.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EvaluationActivityResultHandler implements ActivityResultListener {
	private WeShopEvaluationView view;

	public EvaluationActivityResultHandler(WeShopEvaluationView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 60234:
			switch (resultCode) {
			case 50000:
				ArrayList selectedImageUris = data
						.getParcelableArrayListExtra("SelectedPics");
				// Without the extra, the earlier selection is kept and is the list checked below.
				if (selectedImageUris != null) {
					WeShopEvaluationView.setSelectedPics(view, selectedImageUris);
				}

				// A size of 1 holds only the trailing add entry, so the plain add view is shown
				// instead of the grid.
				if (WeShopEvaluationView.getSelectedPics(view).size() > 1) {
					WeShopEvaluationView.getAddPicView(view).setVisibility(View.GONE);
					WeShopEvaluationView.getPicGridView(view).setVisibility(View.VISIBLE);
					WeShopEvaluationView.setPicAdapter(view, new PicAdapter(view,
							WeShopEvaluationView.getSelectedPics(view)));
					WeShopEvaluationView.getPicGridView(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));

					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) WeShopEvaluationView
							.getEvaluationLayout(view).getLayoutParams();
					// The layout is placed below rv_order, and the changed params are set back so
					// the change takes effect.
					lp.addRule(RelativeLayout.BELOW, R.id.rv_order);
					WeShopEvaluationView.getEvaluationLayout(view).setLayoutParams(lp);

					// the last entry is the add button, which is never uploaded
					for (int i = 0; i < WeShopEvaluationView.getPicAdapter(view).getCount() - 1; i++) {
						if (WeShopEvaluationView.getPicAdapter(view).getEntry(i).progress != 100) {
							PicUploadTask task = new PicUploadTask(view, i);
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
								// Each task gets its own pool. Calling shutdown right after
								// submission still runs the queued task but accepts nothing more,
								// so the threads end when it completes.
								ThreadPoolExecutor exec = new ThreadPoolExecutor(3,
										100, 0, TimeUnit.MILLISECONDS,
										new LinkedBlockingQueue<Runnable>());
								task.executeOnExecutor(exec);
								exec.shutdown();
							} else {
								task.execute();
							}
						}
					}
				} else {
					WeShopEvaluationView.getAddPicView(view).setVisibility(View.VISIBLE);
					WeShopEvaluationView.getPicGridView(view).setVisibility(View.GONE);
				}
				break;
			}
			break;
		}
	}
}
