package unnamed;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import android.util.Base64;

/**
 * The wallet payer's answer, "resultStatus={..};memo={..};result={..}". A paid answer's result part
 * is the signed content followed by &sign_type="RSA"&sign="<Base64 signature>".
 */
public final class PayResultParser {

	/** The answer carries no signed content (a cancelled or failed payment). */
	public static final int INVALID = 0;
	public static final int SIGN_FAILED = 1;
	public static final int SIGN_OK = 2;

	private String result;

	public PayResultParser(String answer) {
		int start = answer.indexOf("result={");
		int end = answer.lastIndexOf("}");
		result = start < 0 || end < start + 8 ? "" : answer.substring(start + 8, end);
	}

	/** Checks the result's signature (SHA1 with RSA) against the key. */
	public int verify(String signKey) {
		int at = result.indexOf("&sign_type=");
		int signAt = result.indexOf("sign=\"", at);
		if (at < 0 || signAt < 0 || !result.endsWith("\"")) {
			return INVALID;
		}
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(signKey, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(key);
			signature.update(result.substring(0, at).getBytes("UTF-8"));
			return signature.verify(Base64.decode(result.substring(signAt + 6, result.length() - 1), Base64.DEFAULT)) ? SIGN_OK : SIGN_FAILED;
		} catch (Exception e) {
			return SIGN_FAILED;
		}
	}
}
