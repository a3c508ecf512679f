package unnamed;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import android.content.Context;
import android.graphics.Bitmap;

/** Bitmap and screen density helpers. */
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

	/** The id of the drawable with this name, 0 when there is none. */
	public static int getResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** Density-independent pixels in screen pixels. */
	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The id of the app's layout of that name; 0 when there is none. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** A money amount as text, two decimals. */
	public static String format(double amount) {
		return String.format("%.2f", amount);
	}

	/** A price with two decimals ("12.5" -> "12.50"); text that is no number is shown as it is. */
	public static String formatPrice(String price) {
		try {
			return new java.text.DecimalFormat("0.00").format(Double.parseDouble(price));
		} catch (NumberFormatException e) {
			return price;
		}
	}

	/** The MD5 of a text as 32 hex digits (names cached files). */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return String.valueOf(text.hashCode());
		}
	}
}
