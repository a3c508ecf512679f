package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Loads pictures from their URLs into image views off the UI thread. */
public final class ImageLoader {

	private static final ExecutorService pool = Executors.newFixedThreadPool(2, r -> {
		Thread thread = new Thread(r, "images");
		thread.setDaemon(true);
		return thread;
	});

	/**
	 * Shows the default picture, then the URL's picture (a path is taken on the server) once it is loaded (if the view still
	 * waits for that URL). Size, listener and mode are not used by this loader.
	 */
	public void loadImage(Context context, String address, final ImageView view, Drawable defaults, int width, int height, Object listener, int mode) {
		// A path without a host is on the app's server.
		final String url = address != null && address.startsWith("/") ? UrlBuilder.getBaseUrl(context, "") + address : address;
		if (defaults != null) {
			view.setImageDrawable(defaults);
		}
		view.setTag(url);
		if (url == null || url.length() == 0) {
			return;
		}
		pool.execute(() -> {
			try (InputStream in = new URL(url).openStream()) {
				final Bitmap bitmap = BitmapFactory.decodeStream(in);
				view.post(() -> {
					if (url.equals(view.getTag()) && bitmap != null) {
						view.setImageBitmap(bitmap);
					}
				});
			} catch (Exception e) {
				ApiClient.logError("ImageLoader", url, e);
			}
		});
	}
}
