/*
 * Opens the album picker from the evaluation view when at least one cover info exists, passing an
 * ALBUM_PICKER ActionItem, the first cover info and the current selection. With no cover info, it
 * posts NoAlbumsMessageRunnable to the view's handler instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PicPickClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;

	public PicPickClickListener(WeShopEvaluationView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopEvaluationView.getCoverInfos(view).size() > 0) {
			Intent picPickerIntent = new Intent(WeShopEvaluationView.getActivity(view),
					BaseActivity.class);
			ActionItem pickPic = new ActionItem();
			pickPic.type = ActionRunner.ALBUM_PICKER;
			picPickerIntent.putExtra("CoverInfo",
					(Serializable) WeShopEvaluationView.getCoverInfos(view).get(0));
			picPickerIntent.putExtra("ActionItem", pickPic);
			// The current selection is sent along, and the handler for 60234 replaces the view's
			// list with the SelectedPics extra that comes back.
			picPickerIntent.putParcelableArrayListExtra("SelectedPics",
					WeShopEvaluationView.getSelectedPics(view));
			// EvaluationActivityResultHandler handles request code 60234, so the two values must stay
			// equal.
			WeShopEvaluationView.getActivity(view).startActivityForResult(picPickerIntent, 60234);
		} else {
			WeShopEvaluationView.getHandler(view).post(new NoAlbumsMessageRunnable(this));
		}
	}
}
