/*
 * Saves the image viewer's picture to the public Pictures directory on a background thread, then
 * toasts the saved path or the error. doInBackground returns either the file path or the
 * exception's message. The failed flag is set only in its catch block, and it tells onPostExecute
 * which of the two the string is.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.zhui.client2572937.ImageViewerActivity;
import cn.zhui.client2572937.R;

/** Saves the viewer's picture under the device's Pictures folder and tells where, or the error. */
public final class ImageDownloadTask extends AsyncTask<Void, Void, String> {

	private final ImageViewerActivity activity;
	private final String sourceId;
	private boolean failed;

	public ImageDownloadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			String url = ApiClient.getImageUrl(activity, sourceId, 0, 0);
			byte[] data = ImageLoader.fetch(activity, url);
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			dir.mkdirs();
			// The file is named after the URL's last path segment, so saving the same picture
			// again overwrites the earlier file.
			File file = new File(dir, Uri.parse(url).getLastPathSegment());
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			return file.getPath();
		} catch (Exception e) {
			ApiClient.logError("ZhuiDebug", "save image " + sourceId, e);
			failed = true;
			return e.getMessage();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		Toast.makeText(activity, activity.getString(failed ? R.string.ui_internetError : R.string.image_saved) + (failed ? ": " : "") + result,
				Toast.LENGTH_LONG).show();
	}
}
