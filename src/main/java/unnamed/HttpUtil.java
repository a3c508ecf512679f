package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Fetches the server's answers as text. */
public final class HttpUtil {

	private static final HashMap<String, String> cache = new HashMap<String, String>();
	private static final HashMap<String, Long> cacheTimes = new HashMap<String, Long>();

	/**
	 * The answer of a URL. With useCache, an answer younger than cacheTime seconds is taken from
	 * memory. A post sends the query string as the request body.
	 */
	public static String request(Context context, String url, int cacheTime, boolean useCache, boolean post) throws IOException {
		synchronized (cache) {
			Long time = cacheTimes.get(url);
			if (useCache && time != null && System.currentTimeMillis() - time < cacheTime * 1000L) {
				return cache.get(url);
			}
		}
		int query = url.indexOf('?');
		HttpURLConnection connection = (HttpURLConnection) new URL(post && query > 0 ? url.substring(0, query) : url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		if (post && query > 0) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(url.substring(query + 1).getBytes("UTF-8"));
			out.close();
		}
		try {
			if (connection.getResponseCode() != 200) {
				throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
			}
			String text = new String(readAll(connection.getInputStream()), "UTF-8");
			if (useCache && cacheTime > 0) {
				synchronized (cache) {
					cache.put(url, text);
					cacheTimes.put(url, System.currentTimeMillis());
				}
			}
			return text;
		} finally {
			connection.disconnect();
		}
	}

	/** The picture at a URL; null when it is no picture. */
	public static Bitmap fetchBitmap(Context context, String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			byte[] data = readAll(connection.getInputStream());
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} finally {
			connection.disconnect();
		}
	}

	public static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
