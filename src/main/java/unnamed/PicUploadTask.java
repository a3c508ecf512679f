/*
 * Uploads one picture of the evaluation grid, identified by its adapter position. The constructor
 * clears the entry's error state, resets its progress to 0 and refreshes the grid. doInBackground
 * decodes and compresses the file for type 1 entries and posts it with HttpUtil.upload, which also
 * receives the handler, adapter and entry. onPostExecute records the parsed result in the uploaded
 * list and marks the entry 100; on an exception the entry is reset through
 * ResetUploadStateRunnable and null is returned.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2572937.view.WeShopEvaluationView;

public final class PicUploadTask extends AsyncTask<Void, Integer, PicUploadResult> {
	final WeShopEvaluationView view;
	private PicUploadResult uploadResult;
	/**
	 * The position is fixed at creation, so it must still point at the same entry when the task
	 * finishes.
	 */
	int position;

	@Override
	protected final PicUploadResult doInBackground(Void[] params) {
		return upload();
	}

	@Override
	protected final void onPostExecute(PicUploadResult result) {
		// a failed upload has already been marked by ResetUploadStateRunnable
		if (result == null) {
			return;
		}
		WeShopEvaluationView.getUploadedPics(view).add(result);
		WeShopEvaluationView.getPicAdapter(view).getEntry(position).progress = 100;
		WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
	}

	public PicUploadTask(WeShopEvaluationView view, int position) {
		this.view = view;
		this.position = position;
		// The constructor notifies the adapter, so the task must be created on the UI thread.
		WeShopEvaluationView.getPicAdapter(view).getEntry(this.position).errorState = 0;
		WeShopEvaluationView.getPicAdapter(view).getEntry(this.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
	}

	private PicUploadResult upload() {
		try {
			byte[] uploadImageBytes = null;
			if (WeShopEvaluationView.getPicAdapter(view).getEntry(position).type == 1) {
				Bitmap baseBitmap = BitmapFactory
						.decodeFile(WeShopEvaluationView.getPicPath(view, WeShopEvaluationView
								.getPicAdapter(view).getEntry(position).id));
				uploadImageBytes = DensityUtils.compressBitmap(baseBitmap,
						false);
			}

			// For entries of any type other than 1, the byte array stays null.
			FilePart filePart = new FilePart("Camera.jpg", uploadImageBytes,
					WeShopEvaluationView.getPicAdapter(view).getEntry(position).id + "",
					"image/jpeg");
			String uploadUrl = UrlBuilder.getBaseUrl(WeShopEvaluationView.getActivity(view), "") + "/api/PicUpload."
					+ UrlBuilder.extension;
			String uploadParams = "itemId=0&picType="
					+ 2
					+ UrlBuilder.getCommonParams(WeShopEvaluationView.getActivity(view));
			String answer = HttpUtil.upload(WeShopEvaluationView.getActivity(view),
					uploadUrl, uploadParams, new FilePart[] { filePart }, WeShopEvaluationView
							.getHandler(view), WeShopEvaluationView.getPicAdapter(view), WeShopEvaluationView
							.getPicAdapter(view).getEntry(position));
			this.uploadResult = new PicUploadResult(answer);
		} catch (Exception e) {
			e.printStackTrace();
			// uploadResult stays null on this path, and the null check in onPostExecute depends on
			// that.
			WeShopEvaluationView.getHandler(view).post(new ResetUploadStateRunnable(this));
		}
		return this.uploadResult;
	}
}
