/*
 * Submit button of the evaluation view. It hides the keyboard and shows review_invalid when
 * isInputValid fails; otherwise it joins the uploaded picture ids and starts
 * SubmitEvaluationRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopEvaluationView;

public final class SubmitEvaluationClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;

	public SubmitEvaluationClickListener(WeShopEvaluationView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {

		WeShopEvaluationView.getInputMethodManager(view).hideSoftInputFromWindow(
				WeShopEvaluationView.getMessageEdit(view).getWindowToken(), 0);

		if (!WeShopEvaluationView.isInputValid(view)) {
			Toast.makeText(WeShopEvaluationView.getActivity(view), R.string.review_invalid,
					Toast.LENGTH_SHORT).show();
		} else {
			String picIds = "";
			// Each uploaded result adds the id of its first pic and a comma, so ids 7 and 9 give
			// "7,9," and no uploads give an empty string.
			for (int i = 0; i < WeShopEvaluationView.getUploadedPics(view).size(); i++) {
				picIds += ((UploadedPic) ((PicUploadResult) WeShopEvaluationView.getUploadedPics(view)
						.get(i)).pics.get(0)).id
						+ ",";
			}
			new Thread(new SubmitEvaluationRunnable(this, picIds)).start();
		}
	}
}
