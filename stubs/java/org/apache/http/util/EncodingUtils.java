package org.apache.http.util;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in for Apache HttpClient's EncodingUtils, which Android dropped: the one method Cordova's
 * CordovaResourceApi calls (the bytes of a data: URL's text in a charset).
 */
public final class EncodingUtils {

	public static byte[] getBytes(String data, String charset) {
		try {
			return data.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			return data.getBytes();
		}
	}
}
