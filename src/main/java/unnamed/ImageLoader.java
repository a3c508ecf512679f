package unnamed;

import java.io.InputStream;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Loads a picture into an ImageView off the UI thread, showing the default until it arrives. */
public final class ImageLoader {

	public void loadImage(Context context, String url, final ImageView view, Drawable defaults, int width, int height, Object listener, int flags) {
		view.setImageDrawable(defaults);
		view.setTag(url);
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream()) {
				final Bitmap bitmap = BitmapFactory.decodeStream(in);
				view.post(() -> {
					if (url.equals(view.getTag())) {
						view.setImageBitmap(bitmap);
					}
				});
			} catch (Exception e) {
				ApiClient.logError("ImageLoader", url, e);
			}
		}).start();
	}
}
