/*
 * Opens, through PhoneGap, the URL passed as the "url" extra of the intent that started the
 * holder's activity.
 */
package unnamed;

import cn.zhui.client2572937.PhoneGap;

final class LoadUrlRunnable implements Runnable {
	private AdStartupRunnable holder;

	LoadUrlRunnable(AdStartupRunnable runnable) {
		this.holder = runnable;
	}

	@Override
	public final void run() {
		PhoneGap.openUrl(holder.activity, holder.activity.getIntent().getStringExtra("url"));
	}
}
