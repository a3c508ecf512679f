package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import cn.zhui.client2572937.R;

/** Loads pictures into image views off the UI thread, keeping each loaded picture in memory. */
public final class ImageLoader {

	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	/**
	 * Shows the default picture (when given), then the picture of the URL once loaded. The view
	 * keeps the URL as its tag, so a recycled view shows only its latest picture.
	 */
	public void loadImage(Context context, final String url, final ImageView view, Drawable defaultImage, int width, int height, Object callback, int flags) {
		Bitmap cached;
		synchronized (cache) {
			cached = cache.get(url);
		}
		view.setTag(R.id.image_url, url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (defaultImage != null) {
			view.setImageDrawable(defaultImage);
		}
		final Context appContext = context.getApplicationContext();
		new Thread(new Runnable() {
			public void run() {
				try {
					byte[] data = fetch(appContext, url);
					final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					synchronized (cache) {
						cache.put(url, bitmap);
					}
					view.post(new Runnable() {
						public void run() {
							if (url.equals(view.getTag(R.id.image_url))) {
								view.setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					ApiClient.logError("ZhuiDebug", "image " + url, e);
				}
			}
		}).start();
	}

	/**
	 * The bytes of a picture: one of the device (a file or content URI, as the picker keeps it), else
	 * the server's, whose path is resolved against the server setting as ApiClient.getImageUrl does.
	 */
	public static byte[] fetch(Context context, String url) throws Exception {
		Uri uri = Uri.parse(url);
		if ("file".equals(uri.getScheme()) || "content".equals(uri.getScheme())) {
			return HttpUtil.readAll(context.getContentResolver().openInputStream(uri));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(ApiClient.getImageUrl(context, url, 0, 0)).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			return HttpUtil.readAll(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}
}
