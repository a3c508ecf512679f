/*
 * Click handler for the grid's add entry. It starts BaseActivity with an ALBUM_PICKER ActionItem,
 * the first cover info and the current selection under request code 60234, the code
 * EvaluationActivityResultHandler processes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopEvaluationView;

import java.io.Serializable;

final class OpenPicPickerListener implements View.OnClickListener {
	private PicAdapter adapter;

	OpenPicPickerListener(PicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent picPickerIntent = new Intent(WeShopEvaluationView.getActivity(adapter.view), BaseActivity.class);
		ActionItem pickPic = new ActionItem();
		pickPic.type = ActionRunner.ALBUM_PICKER;
		// get(0) requires at least one cover info; PicPickClickListener checks that list before
		// opening the picker.
		picPickerIntent.putExtra("CoverInfo",
				(Serializable) WeShopEvaluationView.getCoverInfos(adapter.view).get(0));
		picPickerIntent.putExtra("ActionItem", pickPic);
		picPickerIntent.putParcelableArrayListExtra("SelectedPics",
				WeShopEvaluationView.getSelectedPics(adapter.view));
		WeShopEvaluationView.getActivity(adapter.view).startActivityForResult(picPickerIntent, 60234);
	}
}
