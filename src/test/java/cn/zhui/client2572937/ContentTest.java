/*
 * Exercises the article, in-app browser, HTML overlay and web-app screens end to end under
 * Robolectric. Each test drives the app through an AppDriver that launches the home screen, taps
 * labelled views, follows links and exposes a fake server's JSON state. Most tests start from
 * article(), which opens a home entry and returns the article view; assertions then read the HTML
 * that view last pushed through loadDataWithBaseURL. Callbacks a real WebView would fire, such as
 * page finished, download start, file chooser, script alert and link override, are invoked
 * directly on the registered clients. settle() or await() then runs the queued main-looper work
 * before anything is checked.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import cn.zhui.client2572937.view.ContentShowView;
import cn.zhui.client2572937.view.InnerWebView;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ActionRunner;
import unnamed.ApiClient;
import unnamed.UrlActionResult;
import unnamed.UrlActionType;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	/**
	 * Driver for the current test, assigned either by article() or directly at the start of a
	 * test; webApp() reads it, so it must already be set before that helper is called.
	 */
	private AppDriver app;

	/**
	 * Builds a fresh driver, taps the given home entry, then collects every ContentShowView under
	 * the top activity's decor view and takes the first, so it throws if the entry opened no
	 * article view.
	 */
	private ContentShowView article(String entry) throws Exception {
		app = new AppDriver();
		app.launchMain().tap(entry);
		List<ContentShowView> views = new ArrayList<>();
		AppDriver.views(app.top().getWindow().getDecorView(), ContentShowView.class, views);
		return views.get(0);
	}

	/**
	 * Only the latest data string loaded with loadDataWithBaseURL is seen here; pages loaded with
	 * loadUrl never show up, and a WebView that has loaded no data makes this throw.
	 */
	private static String html(WebView web) {
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void articleOpensAndPagesAndCountsItsView() throws Exception {
		ContentShowView view = article("Read an article");
		assertEquals("Spring news", app.top().getTitle().toString());
		assertTrue(html(view.webView).contains("Page one of the spring news."));
		// Two page turns must leave all three pages joined in one document rather than each
		// replacing the last, and the next-page control must be hidden once the last page is in.
		app.tap("Next page").tap("Next page");
		String html = html(view.webView);
		assertTrue(html.contains("Page one") && html.contains("Page two") && html.contains("Page three"));
		assertFalse(view.nextPage.isShown());
		// onPageFinished is fired by hand in place of the WebView finishing; that is what sends
		// the view count, and settle() lets the request reach the fake server before its pageViews
		// map is checked for exactly one entry.
		shadowOf(view.webView).getWebViewClient().onPageFinished(view.webView, "data:spring");
		app.settle();
		assertEquals(1, app.server.state().getJSONObject("pageViews").length());
	}

	@Test
	public void linksReloadRunActionsOrLoadOriginalPages() throws Exception {
		ContentShowView view = article("Read an article");
		app.tap("Next page");
		// The article's own webUrl must not be intercepted, so the WebView is left to load it
		// itself.
		assertFalse(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, view.webUrl));
		// An actiongroup link opens an action-group screen; after backing out, a content link
		// reloads the article in place with the given Url and NavID, and the NavID shows up as the
		// section line at the end of the rendered body.
		app.link("actiongroup:1");
		assertTrue(app.texts().contains("My order"));
		app.back().link("content:Url=2&NavID=more");
		assertTrue(html(view.webView).contains("<h3>Follow-up</h3><p>The follow-up story.</p><p>Section: more</p></body>"));
		// Back after the in-place reload must restore the first article's HTML, with no section
		// line left over.
		app.tap("Back");
		assertTrue(html(view.webView).contains("Page one of the spring news."));
		assertFalse(html(view.webView).contains("Section"));
		app.link("actionitem:0");
		assertTrue(app.texts().contains("Tell us what you think"));
	}

	@Test
	public void parseUrlTellsTheLinkKinds() {
		// parseUrl gets a null first argument here; the assertions expect actionitem and
		// actiongroup to set the type with the text after the colon as param, content to set
		// reloadContent and URL-decode its fields (a%20b becomes "a b", a missing Url gives an
		// empty string), an https link to set isOrgUrl, and mailto to come back as NONE with
		// neither flag.
		UrlActionResult action = ApiClient.parseUrl(null, "actionitem:2");
		assertEquals(UrlActionType.ACTION, action.type);
		assertEquals("2", action.param);
		assertEquals(UrlActionType.ACTIONGROUP, ApiClient.parseUrl(null, "actiongroup:7").type);
		UrlActionResult reload = ApiClient.parseUrl(null, "content:NavID=a%20b");
		assertTrue(reload.reloadContent);
		assertEquals("", reload.url);
		assertEquals("a b", reload.navId);
		assertTrue(ApiClient.parseUrl(null, "https://example.org/x").isOrgUrl);
		UrlActionResult other = ApiClient.parseUrl(null, "mailto:a@b");
		assertFalse(other.isOrgUrl || other.reloadContent);
		assertEquals(UrlActionType.NONE, other.type);
	}

	@Test
	public void readingMenuChangesTextSizeImagesAndNightMode() throws Exception {
		ContentShowView view = article("Read an article");
		// Default reading style is 14px text on a white background; each menu choice below
		// rerenders the article, so the new CSS is always found in the latest loaded HTML.
		assertTrue(html(view.webView).contains("font-size:14px;background:#ffffff"));
		app.menu("Text size");
		app.tap("Large");
		assertTrue(html(view.webView).contains("font-size:22px"));
		app.menu("No images");
		assertTrue(html(view.webView).contains("img{display:none}"));
		app.menu("Night mode");
		assertTrue(html(view.webView).contains("background:#111111"));
		// Original layout loads a different body, the printed version, rather than only restyling
		// the current one.
		app.menu("Original layout");
		assertTrue(html(view.webView).contains("Spring news as first printed."));
		// The choices persist in the "htmlshow" preferences: images off is stored as ShowImg 0,
		// read here with a default of 1 so a missing key fails, and night mode as a true boolean.
		SharedPreferences p = app.top().getSharedPreferences("htmlshow", 0);
		assertEquals(0, p.getInt("ShowImg", 1));
		assertTrue(p.getBoolean("NightMode", false));
	}

	@Test
	public void failedArticleShowsItsDialogAndRetryLoadsIt() throws Exception {
		// The busy entry's first load fails and shows its message; Retry must request the article
		// again and render the story.
		ContentShowView view = article("Busy article");
		assertTrue(app.texts().contains("The article is busy, try again"));
		app.tap("Retry");
		assertTrue(html(view.webView).contains("A story that needed a second try."));
	}

	@Test
	public void missingArticleOffersItsActionsWithoutRetry() throws Exception {
		// The driver is built without article() so the server's home list can be edited before
		// launch; pointing this entry's sourceId at "404" makes its article request miss.
		app = new AppDriver();
		org.json.JSONArray home = app.server.state().getJSONArray("home");
		for (int i = 0; i < home.length(); i++) {
			if (home.getJSONObject(i).getString("label").equals("Read an article")) {
				home.getJSONObject(i).put("sourceId", "404");
			}
		}
		app.launchMain().tap("Read an article");
		// A missing article still shows its action dialog with the Home button, but unlike the
		// busy case offers no Retry.
		assertTrue(app.texts().contains("Home"));
		assertFalse(app.texts().contains("Retry"));
	}

	@Test
	public void downloadAsksFirstThenHandsTheFileOn() throws Exception {
		ContentShowView view = article("Read an article");
		// The download listener is called directly with a zip URL and mime type; the app first
		// asks for confirmation, and only after OK is the URL handed on in an outgoing intent,
		// read as the last one the driver recorded.
		shadowOf(view.webView).getDownloadListener().onDownloadStart("http://127.0.0.1/f.zip", "", "", "application/zip", 10);
		app.settle();
		assertTrue(app.texts().contains("Download this file?"));
		app.tap("OK");
		assertEquals("http://127.0.0.1/f.zip", app.external.get(app.external.size() - 1).getDataString());
	}

	@Test
	public void webFormFileFieldGetsTheChosenFile() throws Exception {
		ContentShowView view = article("Read an article");
		// One-slot holder, since the lambda can only write to an effectively final variable.
		Uri[][] got = new Uri[1][];
		shadowOf(view.webView).getWebChromeClient().onShowFileChooser(view.webView, value -> got[0] = value, new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[] { "image/*" }; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return null; }
		});
		app.settle();
		// The chooser is the last outgoing intent; replying RESULT_OK with a content URI to the
		// top activity must reach the callback, and the view's pending mUploadMessage is cleared
		// once answered.
		Intent chooser = app.external.get(app.external.size() - 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		shadowOf(app.top()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
		assertEquals(Uri.parse("content://pics/1"), got[0][0]);
		assertNull(view.mUploadMessage);
	}

	@Test
	public void pageScriptAlertShowsAsADialog() throws Exception {
		ContentShowView view = article("Read an article");
		// onJsAlert must return true, meaning the app shows the alert itself; the JsResult's
		// confirm receiver does nothing here.
		assertTrue(shadowOf(view.webView).getWebChromeClient().onJsAlert(view.webView, "", "Hello from the page", new JsResult(r -> { })));
		app.settle();
		assertTrue(app.texts().contains("Hello from the page"));
		// Close dismisses the alert, so the driver finds no dialog afterwards.
		app.tap("Close");
		assertNull(app.dialog());
	}

	@Test
	public void touchingThePageSwapsTheToolbarForTheFloatingButtons() throws Exception {
		ContentShowView view = article("Read an article");
		// A single ACTION_DOWN on the page hides the toolbar and shows the floating back and menu
		// buttons; a full down and up on the menu button then brings the toolbar back and hides
		// the back button.
		view.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.GONE, view.toolbar.getVisibility());
		assertTrue(view.goback.isShown() && view.menu.isShown());
		view.menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertTrue(view.toolbar.isShown());
		assertFalse(view.goback.isShown());
	}

	@Test
	public void aChangeReportedByAnOpenedScreenReloadsThePage() throws Exception {
		// The request and result code pair delivered below is one the article activity reacts to;
		// it must answer with exactly one reload of the WebView.
		ContentShowView view = article("Read an article");
		((BaseActivity) app.top()).onActivityResult(60234, 60235, null);
		assertEquals(1, shadowOf(view.webView).getReloadInvocations());
	}

	@Test
	public void taobaoLinksGoToItsAppOnlyWhenInstalled() throws Exception {
		app = new AppDriver();
		app.launchMain().tap("In-app browser");
		// The browser's WebView is reached by finding the Refresh control and climbing two parents
		// to its InnerWebView.
		WebView web = ((InnerWebView) AppDriver.find(app.window(), "Refresh").getParent().getParent()).webView;
		String ad = "http://redirect.simba.taobao.com/x";
		// With nothing registered for the ad link the WebView keeps it; once the package manager
		// resolves a VIEW intent for that URL to the shopping app's package, the link is
		// overridden and the outgoing intent is aimed at that package.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ad));
		ResolveInfo taobao = new ResolveInfo();
		taobao.activityInfo = new ActivityInfo();
		taobao.activityInfo.packageName = "com.taobao.taobao";
		shadowOf(app.top().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(ad)), taobao);
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ad));
		app.settle();
		assertEquals("com.taobao.taobao", app.external.get(app.external.size() - 1).getPackage());
	}

	@Test
	public void browserLoadsItsPageAndGoesBack() throws Exception {
		app = new AppDriver();
		app.launchMain().tap("In-app browser");
		List<InnerWebView> views = new ArrayList<>();
		AppDriver.views(app.top().getWindow().getDecorView(), InnerWebView.class, views);
		WebView web = views.get(0).webView;
		// The browser starts at the configured server_url followed by /web/start.html.
		assertEquals(app.top().getString(R.string.server_url) + "/web/start.html", shadowOf(web).getLastLoadedUrl());
		web.loadUrl("http://127.0.0.1/next.html");
		// Back history is faked through the shadow: while it can go back, Back calls goBack
		// exactly once; once it cannot, Back leaves the browser and main is on top.
		shadowOf(web).setCanGoBack(true);
		app.tap("Back");
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		shadowOf(web).setCanGoBack(false);
		app.tap("Back");
		assertTrue(app.top() instanceof main);
	}

	@Test
	public void htmlOverlayShowsAndItsTapRunsItsAction() throws Exception {
		app = new AppDriver();
		app.launchMain().tap("HTML overlay");
		// The overlay is reached through a static accessor on the activity; it must be visible on
		// open with its image loaded, and a tap hides it and runs its action, which opens the
		// feedback form.
		HtmlModeActivity page = (HtmlModeActivity) app.top();
		View overlay = HtmlModeActivity.getOverlayView(page);
		assertTrue(overlay.isShown());
		List<ImageView> images = new ArrayList<>();
		AppDriver.views(overlay, ImageView.class, images);
		assertNotNull(images.get(0).getDrawable());
		images.get(0).performClick();
		app.settle();
		assertEquals(View.GONE, overlay.getVisibility());
		assertTrue(app.texts().contains("Tell us what you think"));
	}

	@Test
	public void htmlOverlayFadesOutAfterItsTime() throws Exception {
		app = new AppDriver();
		app.launchMain().tap("HTML overlay");
		View overlay = HtmlModeActivity.getOverlayView((HtmlModeActivity) app.top());
		// Advancing the main looper four seconds lets the overlay's timer hide it with no tap at
		// all.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(View.GONE, overlay.getVisibility());
	}

	/**
	 * Requires app to be set; waits until the activity has built either its ad layout or its
	 * WebView, because neither exists yet when the launch tap returns.
	 */
	private PhoneGap webApp() throws Exception {
		app.launchMain().tap("Web app");
		PhoneGap gap = (PhoneGap) app.top();
		app.await(() -> PhoneGap.getAdvLayout(gap) != null || PhoneGap.getWebView(gap) != null);
		return gap;
	}

	@Test
	public void webAppShowsItsAdThenLoadsItsUrlWithThePlugin() throws Exception {
		app = new AppDriver();
		PhoneGap gap = webApp();
		// The ad shows first; after three seconds of looper time the WebView receives the app URL
		// and the ad is hidden, and the plugin must be registered under the name
		// "PhoneGapZhuiPlugin".
		assertTrue(PhoneGap.getAdvLayout(gap).isShown());
		assertTrue(PhoneGap.isAdvLoaded(gap));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		app.await(() -> shadowOf(PhoneGap.getWebView(gap)).getLastLoadedUrl() != null);
		assertFalse(PhoneGap.getAdvLayout(gap).isShown());
		assertEquals(app.top().getString(R.string.server_url) + "/web/app.html", shadowOf(PhoneGap.getWebView(gap)).getLastLoadedUrl());
		assertTrue(PhoneGap.getWebView(gap).pluginManager.getPlugin("PhoneGapZhuiPlugin") instanceof PhoneGapZhuiPlugin);
	}

	@Test
	public void webAppAdShowsOnceWithinItsInterval() throws Exception {
		app = new AppDriver();
		// The last ad time is kept in the "login" preferences as "yyyy-MM-dd HH:mm:ss"; 59 minutes
		// ago is still inside the interval, so no ad layout is built at all, while 61 minutes ago
		// is outside it and the ad shows again.
		SharedPreferences login = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		login.edit().putString("LastAdvPopupDate", df.format(new Date(System.currentTimeMillis() - 59 * 60000L))).commit();
		PhoneGap gap = webApp();
		app.await(() -> shadowOf(PhoneGap.getWebView(gap)).getLastLoadedUrl() != null);
		assertNull(PhoneGap.getAdvLayout(gap));
		app.back();
		login.edit().putString("LastAdvPopupDate", df.format(new Date(System.currentTimeMillis() - 61 * 60000L))).commit();
		PhoneGap again = webApp();
		assertTrue(PhoneGap.getAdvLayout(again).isShown());
	}

	@Test
	public void webAppAdTapRunsItsActionAndLoadsTheUrl() throws Exception {
		app = new AppDriver();
		PhoneGap gap = webApp();
		// Tapping the ad ends it early, loads the URL and runs the ad's action, which opens the
		// feedback form above the web app.
		PhoneGap.getAdvImage(gap).performClick();
		app.await(() -> shadowOf(PhoneGap.getWebView(gap)).getLastLoadedUrl() != null);
		assertFalse(PhoneGap.getAdvLayout(gap).isShown());
		app.await(() -> app.top() != gap);
		assertTrue(app.texts().contains("Tell us what you think"));
	}
}
