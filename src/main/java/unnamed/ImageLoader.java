package unnamed;

import java.util.HashMap;
import java.util.WeakHashMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/** Loads pictures from the server into image views, off the UI thread, keeping them in memory. */
public final class ImageLoader {

	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final WeakHashMap<ImageView, String> wanted = new WeakHashMap<ImageView, String>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** Shows the default until the picture of url is there; the view shows the last URL asked for it. */
	public void loadImage(final Context context, String address, final ImageView view, Drawable defaultImage, int width, int height, Object options, int flags) {
		// A path without a host is on the app's server.
		final String url = address != null && address.startsWith("/") ? UrlBuilder.getBaseUrl(context, "") + address : address;
		wanted.put(view, url);
		Bitmap cached;
		synchronized (cache) {
			cached = cache.get(url);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		view.setImageDrawable(defaultImage);
		new Thread(new Runnable() {
			public void run() {
				try {
					byte[] bytes = HttpUtil.readAll(new java.net.URL(url).openStream());
					final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
					synchronized (cache) {
						cache.put(url, bitmap);
					}
					handler.post(new Runnable() {
						public void run() {
							if (url.equals(wanted.get(view))) {
								view.setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					ApiClient.logError("ImageLoader", url, e);
				}
			}
		}).start();
	}
}
