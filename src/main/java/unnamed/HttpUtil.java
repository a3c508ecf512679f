package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Fetches the server's answers as text. */
public final class HttpUtil {

	private static final HashMap<String, String> cache = new HashMap<String, String>();
	private static final HashMap<String, Long> cacheTimes = new HashMap<String, Long>();

	static {
		// The server's cookies (the phone login's session) are kept for the app's life.
		CookieHandler.setDefault(new CookieManager());
	}

	/**
	 * The answer of a URL. With useCache, an answer younger than cacheTime seconds is taken from
	 * memory. A post sends the query string as the request body, and its failure names the URL
	 * without it.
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
				throw new IOException("HTTP " + connection.getResponseCode() + ": " + connection.getURL());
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

	/**
	 * Posts the params (a query string) and the files as multipart form data and gives the answer.
	 * The entry's progress follows the bytes sent; the adapter is told on the handler's thread.
	 */
	public static String upload(Context context, String url, String params, FilePart[] files, Handler handler, final BaseAdapter adapter, PicEntry entry) throws IOException {
		String boundary = "----upload" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (String pair : params.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.substring(0, eq) + "\"\r\n\r\n"
						+ java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8") + "\r\n").getBytes("UTF-8"));
			}
		}
		for (FilePart file : files) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.name + "\"; filename=\"" + file.filename
					+ "\"\r\nContent-Type: " + file.mimeType + "\r\n\r\n").getBytes("UTF-8"));
			body.write(file.data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] data = body.toByteArray();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		connection.setFixedLengthStreamingMode(data.length);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		Runnable notify = new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
			}
		};
		try {
			OutputStream out = connection.getOutputStream();
			for (int sent = 0; sent < data.length;) {
				int n = Math.min(4096, data.length - sent);
				out.write(data, sent, n);
				sent += n;
				// 100 is kept for the answer: it marks the entry as uploaded.
				entry.progress = Math.min(99, (int) (sent * 100L / data.length));
				handler.post(notify);
			}
			out.close();
			if (connection.getResponseCode() != 200) {
				throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
			}
			return new String(readAll(connection.getInputStream()), "UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
