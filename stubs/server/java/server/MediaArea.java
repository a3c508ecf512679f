package server;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The media area's file: /media/NAME.wav is a silent clip (8 kHz, 8-bit mono WAV) as long as
 * "media" says for NAME in seconds. Pictures are the core's placeholders.
 */
final class MediaArea {

	private MediaArea() {
	}

	/** The clip of the path, or null for a name "media" does not hold. */
	static byte[] wav(StubServer server, String path) throws JSONException {
		String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\..*$", "");
		JSONObject media = server.state().getJSONObject("media");
		if (!media.has(name)) {
			return null;
		}
		int rate = 8000;
		int size = media.getInt(name) * rate;
		ByteArrayOutputStream out = new ByteArrayOutputStream(44 + size);
		out.writeBytes("RIFF".getBytes());
		int32(out, 36 + size);
		out.writeBytes("WAVEfmt ".getBytes());
		int32(out, 16);
		int32(out, 1 | 1 << 16); // PCM, mono
		int32(out, rate);
		int32(out, rate); // bytes per second
		int32(out, 1 | 8 << 16); // block align 1, 8 bits
		out.writeBytes("data".getBytes());
		int32(out, size);
		for (int i = 0; i < size; i++) {
			out.write(128);
		}
		return out.toByteArray();
	}

	private static void int32(ByteArrayOutputStream out, int value) {
		for (int i = 0; i < 4; i++) {
			out.write(value >>> (8 * i));
		}
	}
}
