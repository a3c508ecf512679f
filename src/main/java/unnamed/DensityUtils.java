package unnamed;

import java.io.ByteArrayOutputStream;

import android.content.Context;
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

	/** The id of the app's layout of that name; 0 when there is none. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}
}
