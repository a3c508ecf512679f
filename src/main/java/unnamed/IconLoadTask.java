/*
 * Loads the ad image in the background. It prefers a PNG cached in app-private storage under a
 * name built from the URL's md5; otherwise it downloads the image, scales it to 60% of the screen
 * width and caches it. On the UI thread it shows the bitmap, attaches the click listener when
 * clickMode is 0, and marks the ad as loaded. The popup latch is counted down whether or not a
 * bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2572937.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
	final PhoneGap gap;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	public IconLoadTask(PhoneGap gap, Context context, ImageView imageView, ArrayList items) {
		this.gap = gap;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	/**
	 * Returns null when any step throws, for example a failed download, and onPostExecute then
	 * skips the display.
	 */
	private Bitmap loadBitmap(String... args) {
		Bitmap icon = null;
		try {
			String url = args[0];
			String md5 = DensityUtils.md5(url);
			String imageName = "ZHUI_ICONCACHE_" + md5 + ".png";
			if (this.gap.getFileStreamPath(imageName).exists()) {
				icon = BitmapFactory.decodeFile(this.gap.getFileStreamPath(imageName).getAbsolutePath());
			} else {
				Bitmap bitmap = HttpUtil.fetchBitmap(this.context, url);
				int height = bitmap.getHeight();
				int width = bitmap.getWidth();
				// The aspect ratio is kept: on a 1080-pixel-wide screen newWidth is 648, and a
				// 400x200 source becomes 648x324.
				int newWidth = this.gap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				int newHeight = height * newWidth / width;
				icon = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
				bitmap.recycle();
				@SuppressWarnings("deprecation")
				FileOutputStream out = this.gap.openFileOutput(imageName, Context.MODE_PRIVATE);
				icon.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return icon;
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		return this.loadBitmap((String[]) args);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);

			if (this.gap.splashConfig.clickMode == 0) {
				this.imageView.setOnClickListener(new IconClickListener(this));
			}
			PhoneGap.setAdvLoaded(this.gap, true);
		}
		PhoneGap.getPopupLatch().countDown();
	}
}
