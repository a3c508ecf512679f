/*
 * Prepares the holder activity's web view and then registers the PhoneGapZhuiPlugin class under
 * that service name with the web view's plugin manager.
 */
package unnamed;

import cn.zhui.client2572937.PhoneGap;

final class RegisterPluginRunnable implements Runnable {
	private AdStartupRunnable holder;

	RegisterPluginRunnable(AdStartupRunnable runnable) {
		this.holder = runnable;
	}

	@Override
	@SuppressWarnings("nls")
	public final void run() {
		PhoneGap.prepareWebView(holder.activity);

		PhoneGap.getWebView(holder.activity).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client2572937.PhoneGapZhuiPlugin");
	}
}
