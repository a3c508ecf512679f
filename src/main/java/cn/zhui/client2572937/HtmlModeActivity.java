package cn.zhui.client2572937;

import java.util.concurrent.CountDownLatch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import unnamed.ActionItem;
import unnamed.HtmlImageLoadTask;
import unnamed.HtmlModeFadeOutTask;
import unnamed.HtmlModeInfo;
import unnamed.HtmlModeLoadTask;
import unnamed.UrlBuilder;

/**
 * An HTML-mode page: a web page under an overlay image (cached once fetched) that fades out after
 * its time; a tap on the image runs its action.
 */
public class HtmlModeActivity extends Activity {

	public Handler handler = new Handler();
	public HtmlModeInfo settings;
	private WebView webView;
	private LinearLayout overlay;
	private boolean imagesLoaded;
	private Runnable fadeOutTask;
	private static CountDownLatch loadLatch = new CountDownLatch(1);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient());
		root.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		overlay = new LinearLayout(this);
		overlay.setGravity(Gravity.CENTER);
		overlay.setBackgroundColor(0xcc000000);
		overlay.setVisibility(View.GONE);
		root.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(root);
		fadeOutTask = new HtmlModeFadeOutTask(this);
		loadLatch = new CountDownLatch(1);
		new HtmlModeLoadTask(this, (ActionItem) getIntent().getSerializableExtra("ActionItem")).execute();
	}

	/** Shows the page and its overlay image; once the image is in, the overlay fades out after its time. */
	public void show(HtmlModeInfo info) {
		settings = info;
		webView.loadUrl(info.url.startsWith("http") ? info.url : UrlBuilder.getBaseUrl(this, "") + "/" + info.url);
		ImageView image = new ImageView(this);
		image.setId(R.id.html_overlay_image);
		overlay.addView(image, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		overlay.setVisibility(View.VISIBLE);
		String imageUrl = info.imageUrl.startsWith("http") ? info.imageUrl : UrlBuilder.getBaseUrl(this, "") + "/" + info.imageUrl;
		new HtmlImageLoadTask(this, getApplicationContext(), image, info.actions).execute(new String[] { imageUrl });
		new Thread(new FadeOutScheduler(this)).start();
	}

	public static Runnable getFadeOutTask(HtmlModeActivity activity) {
		return activity.fadeOutTask;
	}

	public static View getOverlayView(HtmlModeActivity activity) {
		return activity.overlay;
	}

	public static void setImagesLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.imagesLoaded = loaded;
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	/** Waits for the overlay image, then fades the overlay out after its time (at once when there is no image). */
	private static final class FadeOutScheduler implements Runnable {
		private HtmlModeActivity activity;

		FadeOutScheduler(HtmlModeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			try {
				loadLatch.await();
				activity.handler.postDelayed(activity.fadeOutTask, activity.imagesLoaded ? activity.settings.displayDuration : 0);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
