package cn.zhui.client2572937;

import java.util.concurrent.CountDownLatch;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.DroidGap;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import unnamed.AdStartupRunnable;
import unnamed.AdvInfo;
import unnamed.HideSplashRunnable;
import unnamed.PreferenceStore;
import unnamed.SplashConfig;

/**
 * The web-app screen on Cordova: first the start-up ad (at most once per its interval, closed by
 * its timer or a tap, its image a tap target), then the app's plugin is registered and the "url"
 * extra is loaded. The ad info and splash settings come as the "AdvInfo" and "SplashConfig" extras.
 */
public class PhoneGap extends DroidGap {

	public Handler handler;
	public AdvInfo advInfo;
	public SplashConfig splashConfig;
	private LinearLayout advLayout;
	private ImageView advImage;
	private boolean advLoaded;
	private PreferenceStore preferenceStore;
	private Runnable closeAdvRunnable;
	private static CountDownLatch popupLatch = new CountDownLatch(1);
	private static CountDownLatch closeLatch = new CountDownLatch(1);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		advInfo = (AdvInfo) getIntent().getSerializableExtra("AdvInfo");
		splashConfig = (SplashConfig) getIntent().getSerializableExtra("SplashConfig");
		popupLatch = new CountDownLatch(1);
		closeLatch = new CountDownLatch(1);
		closeAdvRunnable = new HideSplashRunnable(this);
		new Thread(new AdStartupRunnable(this)).start();
	}

	/** Cordova's web view and its layout, made once. */
	public static void prepareWebView(PhoneGap activity) {
		if (activity.appView == null) {
			activity.init();
		}
	}

	public static CordovaWebView getWebView(PhoneGap activity) {
		return activity.appView;
	}

	public static void openUrl(PhoneGap activity, String url) {
		activity.loadUrl(url);
	}

	/** The layout that holds the web view; the ad is laid over it. */
	public static ViewGroup getContentRoot(PhoneGap activity) {
		prepareWebView(activity);
		return activity.root;
	}

	public static void setAdvLayout(PhoneGap activity, LinearLayout layout) {
		activity.advLayout = layout;
	}

	public static LinearLayout getAdvLayout(PhoneGap activity) {
		return activity.advLayout;
	}

	public static void setAdvImage(PhoneGap activity, ImageView image) {
		activity.advImage = image;
		image.setId(R.id.adv_image);
	}

	public static ImageView getAdvImage(PhoneGap activity) {
		return activity.advImage;
	}

	public static void setAdvLoaded(PhoneGap activity, boolean loaded) {
		activity.advLoaded = loaded;
	}

	public static boolean isAdvLoaded(PhoneGap activity) {
		return activity.advLoaded;
	}

	public static void setPreferenceStore(PhoneGap activity, PreferenceStore store) {
		activity.preferenceStore = store;
	}

	public static PreferenceStore getPreferenceStore(PhoneGap activity) {
		return activity.preferenceStore;
	}

	/** Hides the ad (a HideSplashRunnable). */
	public static Runnable getCloseAdvRunnable(PhoneGap activity) {
		return activity.closeAdvRunnable;
	}

	/** Released when the ad has shown (or will not show). */
	public static CountDownLatch getPopupLatch() {
		return popupLatch;
	}

	/** Released when the ad has closed (or there is none to close). */
	public static CountDownLatch getCloseLatch() {
		return closeLatch;
	}
}
