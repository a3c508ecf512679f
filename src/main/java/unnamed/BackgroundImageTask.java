/*
 * Fetches the image bytes off the UI thread and decodes them into a drawable. onPostExecute then
 * sets the drawable on the view on the UI thread. Any failure is logged and leaves the background
 * as it was.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads a page's background picture and sets it as the view's background. */
public final class BackgroundImageTask extends AsyncTask<Object, Void, Drawable> {

	private final Activity activity;
	private final View view;
	private final String url;

	public BackgroundImageTask(Activity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	public void start(Object[] params) {
		execute(params);
	}

	@Override
	protected Drawable doInBackground(Object... params) {
		try {
			// Width and height 0 ask for the picture at its own size. An absolute http URL is used
			// as given.
			byte[] data = ImageLoader.fetch(activity, ApiClient.getImageUrl(activity, url, 0, 0));
			return new BitmapDrawable(activity.getResources(), BitmapFactory.decodeByteArray(data, 0, data.length));
		} catch (Exception e) {
			ApiClient.logError("ZhuiDebug", "background image", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Drawable drawable) {
		if (drawable != null) {
			view.setBackgroundDrawable(drawable);
		}
	}
}
