/*
 * Fades the ad layout on the PhoneGap activity from fully opaque to transparent over one second
 * and sets it to GONE. It then releases one count of the shared close latch so code waiting on it
 * can proceed.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2572937.PhoneGap;

/**
 * Fades out and hides the splash screen.
 */
public final class HideSplashRunnable implements Runnable {
	private PhoneGap gap;

	public HideSplashRunnable(PhoneGap gap) {
		this.gap = gap;
	}

	@Override
	@SuppressWarnings("nls")
	public final void run() {
		AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
		fadeOut.setDuration(1000L);
		PhoneGap.getAdvLayout(gap).startAnimation(fadeOut);
		PhoneGap.getAdvLayout(gap).setVisibility(View.GONE);
		PhoneGap.getCloseLatch().countDown();
	}
}
