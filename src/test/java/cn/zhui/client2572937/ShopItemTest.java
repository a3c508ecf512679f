/*
 * Exercises the shop pages end to end under Robolectric: each test drives the app through
 * AppDriver by launching the main screen, tapping visible labels and awaiting conditions, then
 * checks the visible texts, the cart badge, `MyApplication.cartCount` and the JSON state the
 * driver's server keeps. `UrlBuilder.loginString`, `MyApplication.isLoggedIn` and `cartCount` are
 * static and outlive a test, so `setUp` and `tearDown` reset them around every test. Item pages
 * are reached through `openItem`, which sets the login before launching. The later tests cover the
 * review's album picker, the commodity list's retry paths, and the worker threads the pages leave
 * behind.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import cn.zhui.client2572937.component.MyGallery;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class ShopItemTest {

	/**
	 * A fresh driver per test, built in setUp, so no activity stack or server state carries over.
	 */
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// The count is static; without this reset an earlier test's additions would show up in
		// this test's badge and count checks.
		MyApplication.cartCount = 0;
	}

	@After
	public void tearDown() {
		// Both are static, so a test that logged in would otherwise leave the next one logged in.
		UrlBuilder.loginString = "";
		MyApplication.isLoggedIn = false;
	}

	/**
	 * The login string is chosen before launch so the app starts in that state; the wait holds the
	 * test until the app's own flag agrees, so later taps don't race the login.
	 */
	private AppDriver openItem(String label, boolean loggedIn) {
		UrlBuilder.loginString = loggedIn ? "alice-session" : "";
		app.launchMain().tap(label);
		app.await(() -> MyApplication.isLoggedIn == loggedIn);
		return app;
	}

	/**
	 * Gives the badge text only while the badge is visible, and "" otherwise, so a hidden badge
	 * never matches a number such as "2".
	 */
	private String badge() {
		return app.top().findViewById(R.id.weshop_cart_count).getVisibility() == View.VISIBLE
				? ((android.widget.TextView) app.top().findViewById(R.id.weshop_cart_count)).getText().toString() : "";
	}

	/**
	 * The favourites array stored under key "1"; compared as JSON text, e.g. "[601,602]".
	 */
	private JSONArray favourites() throws Exception {
		return app.server.state().getJSONObject("favourites").getJSONArray("1");
	}

	@Test
	public void itemPageShowsGalleryPriceAndCartBadge() {
		openItem("Tea set", true);
		List<MyGallery> galleries = new ArrayList<>();
		// Collects every MyGallery in the window; the first one holds the item's three pictures.
		AppDriver.views(app.window(), MyGallery.class, galleries);
		assertEquals(3, galleries.get(0).getCount());
		assertTrue(app.texts().contains("$25.50"));
		assertTrue(app.texts().contains("10 favourites"));
		// Awaited rather than asserted because the badge fills in only after the page's own load
		// finishes.
		app.await(() -> "2".equals(badge()));
	}

	@Test
	public void unknownItemShowsTheServersMessage() {
		app.launchMain();
		// Runs an item-detail action for id 999 straight from the top activity, with no list row
		// to tap, so the page shows the server's error text.
		unnamed.ActionItem item = new unnamed.ActionItem();
		item.type = unnamed.ActionRunner.ITEM_DETAIL;
		item.sourceId = "999";
		unnamed.ActionRunner.execute(app.top(), item, null);
		app.await(() -> app.texts().contains("No such item: 999"));
	}

	@Test
	public void skuAndQuantityUpdateTheTotalWithinTheStock() {
		openItem("Tea set", false).tap("Add to cart");
		assertTrue(app.texts().contains("$25.50"));
		// Field 1 is the quantity: 2 × $25.50 = $51.00.
		app.type(1, "2");
		assertTrue(app.texts().contains("$51.00"));
		// 9 is over the stock, so the quantity reads back as 5, two entries after the "Quantity"
		// label, and the total is 5 × $25.50 = $127.50.
		app.type(1, "9");
		assertEquals("5", app.texts().get(app.texts().indexOf("Quantity") + 2));
		assertTrue(app.texts().contains("$127.50"));
	}

	@Test
	public void addToCartShowsTheNewCountAndAddsUpAcrossItems() throws Exception {
		// The first "Add to cart" opens the choice panel and the second confirms it. The badge
		// counts cart lines, not pieces: it goes from 2 to 3, and the new third line (index 2)
		// holds a count of 2.
		openItem("Tea set", true).tap("Add to cart").type(1, "2").tap("Add to cart");
		app.await(() -> "3".equals(badge()));
		assertEquals(3, MyApplication.cartCount);
		assertEquals(2, app.server.state().getJSONObject("carts").getJSONArray("1").getJSONObject(2).getInt("count"));
		app.back();
		// A second item adds one more line: 3 → 4.
		app.tap("Mug").tap("Add to cart").tap("Add to cart");
		app.await(() -> "4".equals(badge()));
		assertEquals(4, MyApplication.cartCount);
	}

	@Test
	public void addToCartOfASoldOutSkuShowsTheServersMessage() throws Exception {
		// "Blue" is a sold-out choice: the server's refusal arrives as a toast and the cart keeps
		// its 2 lines.
		openItem("Tea set", true).tap("Add to cart").tap("Blue").tap("Add to cart");
		app.await(() -> "Only 0 left of Blue".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
		assertEquals(2, app.server.state().getJSONObject("carts").getJSONArray("1").length());
	}

	@Test
	public void addToCartLoggedOutAsksForLogin() throws Exception {
		// Logged out, confirming asks for login in a dialog and nothing reaches the cart.
		openItem("Tea set", false).tap("Add to cart").tap("Add to cart");
		app.await(() -> app.dialog() != null && app.texts().contains("Please log in first"));
		assertEquals(2, app.server.state().getJSONObject("carts").getJSONArray("1").length());
	}

	/** The app's threads started since the snapshot and still alive: pool workers and those running the app's own code. */
	private static List<Thread> leftSince(java.util.Set<Thread> before) {
		List<Thread> left = new ArrayList<>();
		for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			// A thread counts only if it is new since the snapshot and is either a pool worker,
			// judged by its name, or has a frame of an unnamed.* class on its stack.
			if (!before.contains(thread.getKey()) && (thread.getKey().getName().startsWith("pool-")
					|| java.util.Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().startsWith("unnamed.")))) {
				left.add(thread.getKey());
			}
		}
		return left;
	}

	@Test
	public void theItemPagesLeaveNoThreadBehindOnceDoneOrInterrupted() throws Exception {
		UrlBuilder.loginString = "alice-session";
		// Logged in before launch, so the badge shows the cart count the test waits on.
		app.launchMain();
		// The app's own pools run its tasks, as on a device.
		org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(null);
		// The snapshot is taken after launch and after the executor change, so only threads
		// started by the item pages are checked.
		java.util.Set<Thread> before = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());
		app.tap("Tea set").tap("Add to cart").tap("Add to cart");
		app.await(() -> "3".equals(badge()));
		// Opening a second item without adding keeps the badge at 3.
		app.back().tap("Mug");
		app.await(() -> "3".equals(badge()));
		// The gallery's slide thread, interrupted as a left page's thread is.
		Thread.getAllStackTraces().forEach((thread, frames) -> {
			// Matched by a class name on the thread's stack, because the thread itself has no name
			// to go by.
			if (!before.contains(thread) && java.util.Arrays.stream(frames).anyMatch(frame -> frame.getClassName().equals("unnamed.AutoSlideRunnable2"))) {
				thread.interrupt();
			}
		});
		// Awaited because workers finish and pools wind down asynchronously after their tasks.
		app.await(() -> leftSince(before).isEmpty());
	}

	@Test
	public void favouriteOnThenOffChangesTheFavourites() throws Exception {
		// Taps the heart by its id name: 10 → 11 favourites, and 601 joins the list as [601,602].
		openItem("Tea set", true).tap("weshop_favorite");
		app.await(() -> app.texts().contains("11 favourites"));
		assertEquals("[601,602]", favourites().toString());
		app.tap("Favourites");
		// An anonymous ArrayList fills itself in its initializer, giving the first GridView in one
		// expression.
		GridView grid = new ArrayList<GridView>() {{ AppDriver.views(app.window(), GridView.class, this); }}.get(0);
		assertEquals(2, grid.getAdapter().getCount());
		// The grid captured before is checked again, so it must update in place when the favourite
		// is removed (2 → 1 entries).
		app.tap("weshop_favorite");
		app.await(() -> app.texts().contains("10 favourites"));
		assertEquals("[602]", favourites().toString());
		assertEquals(1, grid.getAdapter().getCount());
	}

	@Test
	public void galleryTapOpensThePicturesFullScreen() {
		openItem("Tea set", false);
		MyGallery gallery = new ArrayList<MyGallery>() {{ AppDriver.views(app.window(), MyGallery.class, this); }}.get(0);
		// Clicking a gallery picture opens AlbumActivity, which receives all 3 addresses in
		// "piclist".
		gallery.performItemClick(gallery.getChildAt(0), 1, 1);
		app.settle();
		assertTrue(app.top() instanceof AlbumActivity);
		assertEquals(3, app.top().getIntent().getStringArrayExtra("piclist").length);
		assertTrue(app.texts().contains("1 / 3"));
	}

	/** The album picker, as the review of the received order 1004 opens it. */
	private void reviewPicker() {
		UrlBuilder.loginString = "alice-session";
		// Reaches the review of an order through My orders → Review → OK, then opens the picker
		// from the review's add-picture view.
		app.launchMain().tap("My orders").tap("Review").tap("OK");
		List<cn.zhui.client2572937.view.WeShopEvaluationView> review = new ArrayList<>();
		AppDriver.views(app.window(), cn.zhui.client2572937.view.WeShopEvaluationView.class, review);
		cn.zhui.client2572937.view.WeShopEvaluationView.getAddPicView(review.get(0)).performClick();
		app.settle();
	}

	@Test
	public void albumPickerReturnsThePickedPictures() {
		reviewPicker();
		// One cover per album: "Products" with 3 pictures and "Shop" with none.
		app.await(() -> app.texts().contains("Products(3)"));
		ListView covers = new ArrayList<ListView>() {{ AppDriver.views(app.window(), ListView.class, this); }}.get(0);
		assertEquals("Products(3)", ((android.widget.TextView) covers.getChildAt(0).findViewById(R.id.weshopgallerycovertitle)).getText().toString());
		assertEquals("Shop(0)", ((android.widget.TextView) covers.getChildAt(1).findViewById(R.id.weshopgallerycovertitle)).getText().toString());
		covers.getChildAt(0).performClick();
		app.settle();
		GridView grid = new ArrayList<GridView>() {{ AppDriver.views(app.window(), GridView.class, this); }}.get(0);
		// 4 tiles: the camera tile at position 0 and the 3 pictures.
		assertEquals(4, grid.getCount());
		grid.performItemClick(null, 2, 2);
		// Clicking position 3 twice selects and then deselects it, so only position 2 stays
		// picked.
		grid.performItemClick(null, 3, 3);
		grid.performItemClick(null, 3, 3);
		Activity picker = app.top();
		app.tap("Done");
		// The picker reports back with code 50000 and the picks under "SelectedPics".
		assertEquals(50000, shadowOf(picker).getResultCode());
		ArrayList<Parcelable> picks = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics");
		// The one pick, then the review's add tile.
		assertEquals(2, picks.size());
		assertEquals("/img/album-2.png", ((unnamed.PicEntry) picks.get(0)).id);
	}

	@Test
	public void albumCameraTileTakesAPhotoIntoThePicks() {
		reviewPicker();
		app.await(() -> app.texts().contains("Products(3)"));
		new ArrayList<ListView>() {{ AppDriver.views(app.window(), ListView.class, this); }}.get(0).getChildAt(0).performClick();
		app.settle();
		GridView grid = new ArrayList<GridView>() {{ AppDriver.views(app.window(), GridView.class, this); }}.get(0);
		// Position 0 is the camera tile. Its capture intent goes out to another app, and the taken
		// photo adds a tile (4 → 5).
		grid.performItemClick(null, 0, 0);
		app.settle();
		Intent capture = app.external.get(0);
		assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		assertEquals(5, grid.getCount());
		app.tap("All albums");
		app.await(() -> app.texts().contains("Products(3)"));
		// Switching to the second album and then pressing Done still returns the photo as the
		// first pick.
		new ArrayList<ListView>() {{ AppDriver.views(app.window(), ListView.class, this); }}.get(0).getChildAt(1).performClick();
		app.settle();
		Activity picker = app.top();
		app.tap("Done");
		ArrayList<Parcelable> picks = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics");
		assertTrue(((unnamed.PicEntry) picks.get(0)).id.endsWith(".jpg"));
	}

	@Test
	public void commodityListOffersRetryAfterAFailedAnswer() {
		// The list's first answer fails, so the page offers Retry and "Leave a message"; Retry
		// then loads the rows.
		app.launchMain().tap("Gift list");
		app.await(() -> app.texts().contains("Retry"));
		assertTrue(app.texts().contains("Leave a message"));
		app.tap("Retry");
		app.await(() -> app.texts().contains("Mug"));
		assertTrue(app.texts().contains("Gifts"));
		// Row 1 opens its item, shown by description or price.
		new ArrayList<ListView>() {{ AppDriver.views(app.window(), ListView.class, this); }}.get(0).getChildAt(1).performClick();
		app.await(() -> app.texts().contains("A large mug.") || app.texts().contains("$8.00"));
	}

	@Test
	public void commodityListLoadErrorRetriesOrExits() throws Exception {
		// "down" makes the server fail, so page 700 shows its error with Retry and Exit.
		app.server.state().put("maintenance", "down");
		app.launchMain();
		unnamed.ActionItem page = new unnamed.ActionItem();
		page.type = unnamed.ActionRunner.COMMODITY_LIST;
		page.actionId = 700;
		unnamed.ActionRunner.execute(app.top(), page, null);
		app.await(() -> app.texts().contains("Exit"));
		// put returns the state object, so this one chain clears the failure and sets page 700's
		// "busy" to 0 before Retry.
		app.server.state().put("maintenance", "").getJSONObject("commodityPages").getJSONObject("700").put("busy", 0);
		app.tap("Retry");
		app.await(() -> app.texts().contains("Tea set"));
		app.server.state().put("maintenance", "down");
		app.back();
		unnamed.ActionRunner.execute(app.top(), page, null);
		app.await(() -> app.texts().contains("Exit"));
		app.tap("Exit");
		// Exit closes the failed page and leaves the main screen on top.
		assertTrue(app.top() instanceof main);
	}
}
