package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Loads a picture into an image view off the UI thread: a web address through the server, anything
 * else as a file path. The default picture shows until it arrives.
 */
public final class ImageLoader {

	public void loadImage(Context context, String url, final ImageView view, Bitmap defaultImage, int width, int height, Object listener, int mode) {
		if (defaultImage != null) {
			view.setImageBitmap(defaultImage);
		}
		if (url == null || url.length() == 0) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final Bitmap bitmap;
					if (url.startsWith("http")) {
						HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
						byte[] data = HttpUtil.readAll(connection.getInputStream());
						connection.disconnect();
						bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					} else {
						bitmap = BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
					}
					if (bitmap != null) {
						view.post(new Runnable() {
							@Override
							public void run() {
								view.setImageBitmap(bitmap);
							}
						});
					}
				} catch (Exception e) {
					ApiClient.logError("ImageLoader", url, e);
				}
			}
		}).start();
	}
}
