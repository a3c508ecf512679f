package cn.zhui.client2572937;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs `main` with the server stand-in and takes the steps of -Dsteps, separated by
 * ";": tap:TEXT (a view, list row or dialog button by visible text or id name; TEXT#N the N-th),
 * type:N=TEXT (the N-th text field), select:OPTION (in the spinner that offers it), back, wait:MS,
 * shake (the device is shaken hard). After each step it prints the top activity, the visible texts,
 * and the intents for other apps started and notifications posted since the last step, and saves
 * target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		new File("target/screens").mkdirs();
		AppDriver app = new AppDriver();
		AppDriver.accelerometer();
		app.launchMain();
		show(app, 0, "start");
		int n = 1;
		for (String step : System.getProperty("steps", "").split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			if (step.equals("back")) {
				app.back();
			} else if (step.startsWith("tap:")) {
				app.tap(step.substring(4));
			} else if (step.startsWith("type:")) {
				String[] field = step.substring(5).split("=", 2);
				app.type(Integer.parseInt(field[0]), field[1]);
			} else if (step.startsWith("select:")) {
				app.select(step.substring(7));
			} else if (step.startsWith("menu:")) {
				app.menu(step.substring(5));
			} else if (step.startsWith("link:")) {
				app.link(step.substring(5));
			} else if (step.equals("shake")) {
				app.shake();
			} else if (step.startsWith("wait:")) {
				Thread.sleep(Long.parseLong(step.substring(5)));
				// The app's timers run on the main looper's clock, which waits along.
				app.elapse(Long.parseLong(step.substring(5)));
			} else {
				throw new IllegalArgumentException("unknown step: " + step);
			}
			show(app, n++, step);
		}
	}

	/** How many of the driver's intents for other apps are printed. */
	private static int printed;
	/** The notifications printed (a new post of the same id is a new one). */
	private static final java.util.Set<android.app.Notification> notified = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

	private static void show(AppDriver app, int n, String step) throws Exception {
		String png = String.format("target/screens/%02d.png", n);
		System.out.println("== step " + n + ": " + step);
		for (; printed < app.external.size(); printed++) {
			android.content.Intent intent = app.external.get(printed);
			System.out.println("intent: " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : ""));
		}
		android.app.NotificationManager manager = (android.app.NotificationManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		for (android.app.Notification note : org.robolectric.Shadows.shadowOf(manager).getAllNotifications()) {
			if (notified.add(note)) {
				org.robolectric.shadows.ShadowNotification shown = org.robolectric.Shadows.shadowOf(note);
				System.out.println("notification: " + shown.getContentTitle() + " / " + shown.getContentText());
			}
		}
		if (app.top() == null) {
			System.out.println("the app has closed");
			return;
		}
		System.out.println("activity: " + app.top().getClass().getName() + (app.dialog() != null ? " (dialog showing)" : ""));
		for (String text : app.texts()) {
			System.out.println("  | " + text);
		}
		pictures(app.window());
		// A web page is not drawn here (nor does it finish loading): its address, or the text of the HTML it was given.
		java.util.List<android.webkit.WebView> pages = new java.util.ArrayList<>();
		webViews(app.top().getWindow().getDecorView(), pages);
		for (android.webkit.WebView page : pages) {
			org.robolectric.shadows.ShadowWebView web = org.robolectric.Shadows.shadowOf(page);
			String html = web.getLastLoadDataWithBaseURL() == null ? null : web.getLastLoadDataWithBaseURL().data;
			System.out.println("  page: " + (html != null ? html.replaceAll("<style>.*</style>", "").replaceAll("<a href=['\"]([^'\"]*)['\"]>", " [link:$1] ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()
					+ "  [" + html.replaceAll(".*<style>(.*)</style>.*", "$1") + "]" : web.getLastLoadedUrl()));
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		app.screenshot(png);
		System.out.println("screen: " + png);
	}

	/** Shown pictures print by their id names (tap targets as tap:NAME or tap:NAME#N). */
	private static void pictures(android.view.View view) {
		if (view.getVisibility() != android.view.View.VISIBLE) {
			return;
		}
		if (view instanceof android.widget.ImageView && AppDriver.idName(view) != null) {
			System.out.println("  [" + AppDriver.idName(view) + "]");
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			pictures(((android.view.ViewGroup) view).getChildAt(i));
		}
	}

	private static void webViews(android.view.View view, java.util.List<android.webkit.WebView> found) {
		if (view instanceof android.webkit.WebView) {
			found.add((android.webkit.WebView) view);
		} else if (view instanceof android.view.ViewGroup && view.getVisibility() == android.view.View.VISIBLE) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				webViews(((android.view.ViewGroup) view).getChildAt(i), found);
			}
		}
	}
}
