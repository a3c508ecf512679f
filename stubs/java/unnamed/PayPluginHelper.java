package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the card payment plugin's helper (a UnionPay-style plugin started with startPay),
 * a billing service. The plugin is another app that is not installed here: startPay answers -1
 * (nothing started, nothing paid), and installPlugin sends the user to the store for it.
 */
public final class PayPluginHelper {

	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return -1;
	}

	public static void installPlugin(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=card.payment.plugin")));
	}
}
