package unnamed;

import java.io.ByteArrayOutputStream;

import android.graphics.Bitmap;

/** Bitmap helpers. */
public final class DensityUtils {

	/** The bitmap as PNG bytes; the bitmap is recycled afterwards when asked. */
	public static byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (recycle) {
			bitmap.recycle();
		}
		return out.toByteArray();
	}
}
