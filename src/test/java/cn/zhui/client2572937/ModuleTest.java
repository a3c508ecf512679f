/*
 * Robolectric tests for the module pages that make up the home screen and the pages it opens.
 * These pages hold blocks, entries, sliding galleries, an HTML page with link handling, a search
 * box and a menu bar. The page renderer is reached through ModulePageView, and server state keys
 * such as "maintenance" and "home" switch between the failed, error and normal loads. Lower-level
 * checks build adapters, gallery loops and the count picker directly against a launched main
 * screen.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import cn.zhui.client2572937.component.ModulePageLayout;
import cn.zhui.client2572937.component.MyGallery;
import cn.zhui.client2572937.component.MyRange;
import cn.zhui.client2572937.component.MyScrollViewTo;
import cn.zhui.client2572937.component.PointPageView;
import cn.zhui.client2572937.view.ModulePageView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AutoScrollRunnable;
import unnamed.AutoSlideRunnable;
import unnamed.GalleryPanel;
import unnamed.InnerItem;
import unnamed.ItemAdapter;
import unnamed.ItemConfig;
import unnamed.MediaItem;
import unnamed.PointGalleryPanel;

@RunWith(RobolectricTestRunner.class)
public class ModuleTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	/**
	 * Returns the first view of the given type under the top window, as collected by
	 * AppDriver.views.
	 */
	private <T extends View> T view(Class<T> type) {
		List<T> found = new ArrayList<>();
		AppDriver.views(app.top().getWindow().getDecorView(), type, found);
		return found.get(0);
	}

	private ModulePageView page() {
		return view(ModulePageView.class);
	}

	@Test
	public void homeShowsItsBlocksTheAreasEntriesAndASlidingGallery() throws Exception {
		app.launchMain();
		List<String> texts = app.texts();
		assertTrue(texts.toString(), texts.containsAll(List.of("Summer sale", "Search", "Feedback", "My order", "Write to us", "Menu")));
		MyGallery gallery = view(MyGallery.class);
		assertEquals(3, gallery.getCount());
		int before = gallery.getSelectedItemPosition();
		// The gallery advances by itself, so the test waits for the selection to change. The
		// page-dot indicator must then match the new position.
		app.await(() -> gallery.getSelectedItemPosition() != before);
		assertEquals(gallery.getSelectedItemPosition(), view(PointPageView.class).getPageIndex());
	}

	@Test
	public void tappingABlockOpensItsModulePage() {
		app.launchMain().tap("Summer sale");
		assertTrue(app.top().getIntent().hasExtra("ModulePage"));
		assertTrue(app.texts().containsAll(List.of("Summer sale: 20% off", "Shirts", "Hats")));
		app.tap("Shirts");
		// A block can open a module page whose own blocks open further pages.
		assertTrue(app.texts().containsAll(List.of("More blocks", "New shoes", "Sizes guide")));
	}

	@Test
	public void severalActionsRunThePreferredOneWithTheEntry() {
		app.launchMain().tap("Write to us");
		assertEquals("Tell us what you think", app.texts().get(0));
		// An entry with several actions runs the preferred one, here the feedback form, and passes
		// the tapped entry along as the InnerItem extra.
		InnerItem inner = (InnerItem) app.top().getIntent().getSerializableExtra("InnerItem");
		assertEquals("Write to us", inner.item.title);
	}

	@Test
	public void htmlPageShowsAndItsLinksRunActionsOrOtherApps() throws Exception {
		app.launchMain().tap("Shop notice");
		WebView web = view(WebView.class);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("We are open every day"));
		// The HTML is loaded with the server URL as its base, so relative links resolve against
		// the server, and the normal content layout stays GONE.
		assertEquals(app.top().getString(R.string.server_url), shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
		assertEquals(View.GONE, ModulePageView.getContentLayout(page()).getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://page/notice");
		app.settle();
		// Each finished page load is reported, so the server counts one view for that URL.
		assertEquals(1, app.server.state().getJSONObject("pageViews").getInt("http://page/notice"));
		// tel: links are handed to another app and consumed, returning true. Plain http links
		// return false so they load inside the WebView. actiongroup: links are consumed and open
		// the app's own action group.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
		app.settle();
		assertEquals("tel:10086", app.external.get(0).getDataString());
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://page/other"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1"));
		app.settle();
		app.tap("Feedback");
		assertEquals("Tell us what you think", app.texts().get(0));
	}

	@Test
	public void downloadAsksFirstThenHandsTheLinkOn() {
		app.launchMain().tap("Shop notice");
		// A download first asks for confirmation. Only after OK is the file URL sent out as an
		// intent.
		shadowOf(view(WebView.class)).getDownloadListener().onDownloadStart("http://page/files/list.pdf", "", "", "application/pdf", 10);
		app.settle();
		assertTrue(app.texts().contains("Download this file?"));
		app.tap("OK");
		assertEquals("http://page/files/list.pdf", app.external.get(0).getDataString());
	}

	@Test
	public void searchBoxOpensItsResultsForTheEncodedWord() {
		app.launchMain().type(1, "shoe").tap("Search");
		// The result title quotes the searched word. "red hat" contains a space, so the word must
		// be encoded for the request yet shown as typed.
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("3 found for \"shoe\"", "New shoes")));
		app.back();
		app.type(1, "red hat").tap("Search");
		assertTrue(app.texts().contains("0 found for \"red hat\""));
	}

	@Test
	public void menuBarGoesHomeRefreshesAndRunsItsOwnEntries() throws Exception {
		app.launchMain().tap("Menu");
		assertTrue(app.texts().containsAll(List.of("Home", "Refresh", "Settings", "Current window", "Leave Feedback", "Sale page")));
		// An entry is added to the server's home menu data, so Refresh must reload it. After the
		// reload the "Current window" entry is gone.
		app.server.state().getJSONArray("home").put(new JSONObject().put("label", "Extra entry").put("type", 3).put("actionId", 1));
		app.tap("Refresh");
		assertTrue(app.texts().contains("Extra entry"));
		assertFalse(app.texts().contains("Current window"));
		app.tap("Menu").tap("Leave Feedback");
		assertEquals("Tell us what you think", app.texts().get(0));
		// Home from a second main screen must still end on a main activity.
		app.launch(new android.content.Intent(app.top(), main.class)).tap("Menu").tap("Home");
		assertTrue(app.top() instanceof main);
	}

	@Test
	public void failedPageOffersItsActionsAndRetry() throws Exception {
		// "fail" makes the page load return a failure page, whose message and actions are shown
		// alongside Retry.
		app.server.state().put("maintenance", "fail");
		app.launchMain();
		assertEquals(List.of("Closed for maintenance", "Leave a message", "Retry"), app.texts());
		app.server.state().put("maintenance", "");
		app.tap("Retry");
		assertTrue(app.texts().contains("Feedback"));
	}

	@Test
	public void loadErrorOffersRetryAndExit() throws Exception {
		// "down" makes loading fail entirely, giving an error with Retry and Exit. Exit from a
		// refresh that fails again closes every activity, so no screen is left on top.
		app.server.state().put("maintenance", "down");
		app.launchMain();
		assertTrue(app.texts().containsAll(List.of("Error", "Retry", "Exit")));
		app.server.state().put("maintenance", "");
		app.tap("Retry");
		assertTrue(app.texts().contains("Feedback"));
		app.server.state().put("maintenance", "down");
		app.tap("Menu").tap("Refresh").tap("Exit");
		assertTrue(app.top() == null);
	}

	@Test
	public void galleryDraggedOffItsFirstPageLocksTheSlidingRoot() {
		app.launchMain();
		MyGallery gallery = view(MyGallery.class);
		ModulePageLayout layout = ModulePageView.getRenderer(page());
		// On the first gallery page, a touch on the layout leaves the sliding root enabled. Once
		// page 1 is selected, a move locks touch in the page layout and disables the root's
		// sliding, so the drag scrolls the gallery instead.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 0, 0);
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
		gallery.dispatchTouchEvent(down);
		layout.dispatchTouchEvent(down);
		assertTrue(((BaseActivity) app.top()).rootLayout.enabled);
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 1, 1);
		gallery.dispatchTouchEvent(down);
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));
		assertTrue(ModulePageLayout.isTouchLocked(layout));
		assertFalse(((BaseActivity) app.top()).rootLayout.enabled);
	}

	@Test
	public void cellHeightFollowsTheDisplayStyle() throws Exception {
		app.launchMain();
		ModulePageLayout layout = ModulePageView.getRenderer(page());
		int width = ((BaseActivity) app.top()).screenWidth / 3;
		// Heights are derived from the cell width, the screen width over 3 columns, one entry per
		// display style. For a 360-pixel width, style 0 gives 360 * 1000 / 1618 = 222 and style 4
		// gives 360 * 9 / 16 = 202. Integer division truncates each height.
		int[] expected = { width * 1000 / 1618, width, width * 3 / 4, width / 2, width * 9 / 16, width * 1000 / 1618, width / 6, width / 3, width * 3 / 4 };
		for (int style = 0; style < expected.length; style++) {
			ItemConfig config = new ItemConfig(new JSONObject().put("columns", 3).put("displayStyle", style));
			ArrayList<MediaItem> items = new ArrayList<>();
			items.add(new MediaItem(new JSONObject().put("title", "x")));
			View cell = new ItemAdapter(layout, app.top(), items, 0, config).getView(0, null, null);
			ImageView image = cell.findViewById(R.id.module_item_image);
			assertEquals("style " + style, expected[style], image.getLayoutParams().height);
			assertEquals(width, image.getLayoutParams().width);
		}
	}

	@Test
	public void pageGlidesBackToItsTopStepByStep() {
		app.launchMain();
		MyScrollViewTo scroll = ModulePageView.getContentLayout(page());
		// The glide back to the top is stepped: the first main-looper idle moves 70 to 67, one
		// second of idling reaches 0, and the stored offset is then back to 0.
		scroll.scrollTo(0, 70);
		assertEquals(70, scroll.getScrollY());
		scroll.scrollBackToTop();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(67, scroll.getScrollY());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, scroll.getScrollY());
		assertEquals(0, MyScrollViewTo.getOffset(scroll));
	}

	@Test
	public void galleryLoopsEndWhenTheirThreadIsInterrupted() throws Exception {
		app.launchMain();
		ModulePageLayout layout = ModulePageView.getRenderer(page());
		// Each gallery loop runs on its own thread. An interrupt right after start must end it
		// within the one-second join.
		Thread[] loops = {
				new Thread(new AutoScrollRunnable(layout, new PointGalleryPanel(layout, app.top()), new ArrayList<>())),
				new Thread(new AutoSlideRunnable(layout, new GalleryPanel(layout, app.top()), new ArrayList<>(), new ItemConfig(new JSONObject()))) };
		for (Thread loop : loops) {
			loop.start();
			loop.interrupt();
			loop.join(1000);
			assertFalse(loop.isAlive());
		}
	}

	@Test
	public void countPickerStaysBetweenOneAndItsMax() {
		app.launchMain();
		MyRange range = new MyRange(app.top());
		List<Integer> told = new ArrayList<>();
		range.setMax(10);
		range.setOnChange(told::add);
		List<Button> buttons = new ArrayList<>();
		AppDriver.views(range, Button.class, buttons);
		EditText input = MyRange.getInput(range);
		// The count is clamped to the range 1 through the max. The first button leaves 1, and the
		// second button at 10 with max 10 stays at 10. Typed text is clamped too: 73 becomes 10,
		// 123456 becomes 99999 once the max is 99999, and the second button after emptying the box
		// gives 1. The change listener receives the final value.
		buttons.get(0).performClick();
		assertEquals("1", input.getText().toString());
		range.setCount(10);
		buttons.get(1).performClick();
		assertEquals(10, range.getCount());
		input.setText("73");
		assertEquals("10", input.getText().toString());
		range.setMax(99999);
		input.setText("123456");
		assertEquals("99999", input.getText().toString());
		input.setText("");
		buttons.get(1).performClick();
		assertEquals("1", input.getText().toString());
		assertEquals(Integer.valueOf(1), told.get(told.size() - 1));
	}
}
