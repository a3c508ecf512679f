/*
 * Drives the order screens end to end under Robolectric: an AppDriver launches activities, taps
 * views by their visible text and waits, and its server keeps the orders as JSON that the tests
 * read back. Each test starts logged in through the static UrlBuilder.loginString. tearDown
 * empties that string again, so no test inherits another's session. The screen helpers (shown,
 * list, statuses, scrollTo, tapInRow) act on the UI, and state, order and stateOf then check what
 * the server recorded. List rows are reached by title: tapInRow scrolls first and then searches
 * only the rows that are laid out.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client2572937.view.WeShopEvaluationView;
import cn.zhui.client2572937.view.WeShopMyOrderView;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.OrderGroup;
import unnamed.PicEntry;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	/**
	 * Built fresh in setUp for every test, so no screen or server state carries over between
	 * tests.
	 */
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// The login string is static and shared by every test in the JVM, so setting it here is
		// what makes My orders load as a logged-in user.
		UrlBuilder.loginString = "alice-session";
	}

	@After
	public void tearDown() {
		UrlBuilder.loginString = "";
	}

	/** Every visible text of the top window, list rows included. */
	private List<String> shown() {
		List<TextView> views = new ArrayList<>();
		// Collects every TextView under the top window's root, in the order AppDriver.views walks
		// them.
		AppDriver.views(app.window(), TextView.class, views);
		List<String> texts = new ArrayList<>();
		for (TextView view : views) {
			texts.add(view.getText().toString());
		}
		return texts;
	}

	/**
	 * Linear search of the server's orders array by orderId; returns null when no order matches,
	 * so an assertEquals against it fails instead of throwing.
	 */
	private String state(String orderId) throws Exception {
		JSONArray orders = app.server.state().getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			if (orders.getJSONObject(i).getString("orderId").equals(orderId)) {
				return orders.getJSONObject(i).getString("state");
			}
		}
		return null;
	}

	private ListView list() {
		// Takes the first ListView found under the window; with none on screen, lists.get(0)
		// throws IndexOutOfBoundsException.
		List<ListView> lists = new ArrayList<>();
		AppDriver.views(app.window(), ListView.class, lists);
		return lists.get(0);
	}

	/** Taps the button of the row whose title is given. */
	/** Scrolls the order list to the order's row. */
	private AppDriver scrollTo(String title) {
		ListView list = list();
		// Walks the adapter items rather than the child views, because only the adapter holds
		// every row; setSelection plus settle lays out the matching row. The loop doesn't stop at
		// a match, so with duplicate titles the last one is left selected.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((OrderGroup) list.getAdapter().getItem(i)).title.equals(title)) {
				list.setSelection(i);
				app.settle();
			}
		}
		return app;
	}

	private List<String> statuses() {
		List<String> names = new ArrayList<>();
		// Reads the status of every adapter item, including rows that are not laid out. list() is
		// fetched again on each pass, so it always reads the current window.
		for (int i = 0; i < list().getAdapter().getCount(); i++) {
			names.add(((OrderGroup) list().getAdapter().getItem(i)).status.format());
		}
		return names;
	}

	private AppDriver tapInRow(String title, String button) {
		// Scrolls first because getChildCount only counts the rows that are laid out; a row that
		// is off screen would not be found.
		scrollTo(title);
		ListView list = list();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppDriver.find(list.getChildAt(i), title) != null) {
				// Searches inside the matched row, not the whole window, so the button pressed
				// belongs to that order even when other rows carry the same label; a row without
				// that button throws NullPointerException.
				AppDriver.find(list.getChildAt(i), button).performClick();
				app.settle();
				return app;
			}
		}
		// The message lists the screen texts, showing what was visible when the row could not be
		// found.
		throw new AssertionError("no row " + title + "; screen: " + shown());
	}

	@Test
	public void myOrdersListsThemAndAFilterShowsOneKind() {
		app.launchMain().tap("My orders");
		List<String> texts = shown();
		assertTrue(texts.toString(), texts.contains("Tea House - order 1003"));
		// "Unpaid" is checked on the adapter items, so it holds even when that order's row is not
		// laid out.
		assertTrue(texts.contains("Shipped") && texts.contains("2 items") && statuses().contains("Unpaid"));
		// Back to the home screen; the "Orders to receive" filter shows exactly one order, the one
		// with two green teas.
		app.back().tap("Orders to receive");
		assertEquals(1, list().getAdapter().getCount());
		assertTrue(shown().contains("Green tea x2"));
	}

	@Test
	public void scrollingToTheEndAppendsTheNextPage() {
		app.launchMain().tap("My orders");
		// The first page holds 20 orders. Selecting index 19 reaches the end and loads the next
		// page, which brings the count to 23. Selecting the new last row, 22, must not load
		// another page.
		assertEquals(20, list().getAdapter().getCount());
		list().setSelection(19);
		app.await(() -> list().getAdapter().getCount() == 23);
		list().setSelection(22);
		app.settle();
		assertEquals(23, list().getAdapter().getCount());
	}

	@Test
	public void orderDetailShowsItsRowsAndTotal() {
		app.launchMain().tap("My orders").tap("Tea House - order 1003");
		List<String> texts = shown();
		assertTrue(texts.toString(), texts.contains("Green tea") && texts.contains("10% off") && texts.contains("38.00") && texts.contains("Count: 2"));
		assertTrue(texts.contains("Track") && texts.contains("Confirm receipt"));
		// Index 2 scrolls the detail list to its footer rows. The action buttons are asserted both
		// before and after the scroll, so they stay on screen wherever the list is scrolled.
		list().setSelection(2);
		app.settle();
		texts = shown();
		assertTrue(texts.toString(), texts.contains("Total: 93.50") && texts.contains("Freight: 5.00") && texts.contains("Invoice: Alice Ltd"));
		assertTrue(texts.contains("Track") && texts.contains("Confirm receipt"));
	}

	@Test
	public void closingAnUnpaidOrderRefreshesTheListInPlace() throws Exception {
		app.launchMain().tap("My orders");
		// Keeps the list activity so the identity check below proves the list refreshed in place
		// rather than being replaced by a new screen.
		Activity list = app.top();
		tapInRow("Shop - order 1001", "Close order");
		assertTrue(shown().contains("Sure to Close order?"));
		app.tap("OK");
		assertEquals("closed", state("1001"));
		assertTrue(app.top() == list);
		assertFalse(statuses().contains("Unpaid"));
		assertFalse(shown().contains("Close order"));
	}

	@Test
	public void closingFromTheDetailReloadsTheList() throws Exception {
		app.launchMain().tap("My orders");
		scrollTo("Shop - order 1001").tap("Shop - order 1001").tap("Close order");
		assertEquals("closed", state("1001"));
		// Closing from the detail screen lands back on a BaseActivity whose reloaded list no
		// longer has an unpaid order.
		assertTrue(app.top().getClass() == BaseActivity.class && !statuses().contains("Unpaid"));
	}

	@Test
	public void confirmingReceiptWithAReviewMarksTheOrderAndReloads() throws Exception {
		app.launchMain().tap("My orders");
		tapInRow("Tea House - order 1003", "Confirm receipt").tap("OK");
		// The review screen receives an ActionItem whose actionParam carries the order id and the
		// item id.
		assertEquals("OID=1003&itemid=801", ((unnamed.ActionItem) app.top().getIntent().getSerializableExtra("ActionItem")).actionParam);
		app.type(1, "Fine tea").tap("Submit review");
		assertEquals("Review sent", ShadowToast.getTextOfLatestToast());
		assertEquals("reviewed", state("1003"));
		assertEquals("Fine tea", order("1003").getJSONObject("review").getString("msg"));
		// The list reloads in the background after the review, so the test waits for "Reviewed";
		// once it shows, the old "Shipped" status must be gone.
		app.await(() -> shown().contains("Reviewed"));
		assertFalse(shown().contains("Shipped"));
	}

	/**
	 * Same lookup as state() but returns the whole order object, or null when no order has that
	 * id.
	 */
	private JSONObject order(String id) throws Exception {
		JSONArray orders = app.server.state().getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			if (orders.getJSONObject(i).getString("orderId").equals(id)) {
				return orders.getJSONObject(i);
			}
		}
		return null;
	}

	@Test
	public void emptyOrOverlongReviewIsRefusedAndTheCounterCountsDown() throws Exception {
		app.launchMain().tap("My orders");
		tapInRow("Book Corner - order 1004", "Review").tap("OK");
		// The counter starts at the 140-character limit.
		assertTrue(shown().contains("140 characters left"));
		app.tap("Submit review");
		assertEquals("Write a review of at most 140 characters or add a picture", ShadowToast.getTextOfLatestToast());
		app.type(1, "x".repeat(150));
		// The counter is 140 minus the length: 150 characters give -10.
		assertTrue(shown().contains("-10 characters left"));
		app.tap("Submit review");
		// The over-long review is refused and not sent, so the order stays in its earlier received
		// state.
		assertEquals("received", state("1004"));
	}

	@Test
	public void reviewWithAPicturePickedFromAnAlbumIsUploadedAndSubmitted() throws Exception {
		app.launchMain().tap("My orders");
		tapInRow("Book Corner - order 1004", "Review").tap("OK");
		List<WeShopEvaluationView> review = new ArrayList<>();
		AppDriver.views(app.window(), WeShopEvaluationView.class, review);
		app.settle();
		// The add-picture view opens the picker. The first album row is opened, and grid position
		// 2 picks the third picture.
		WeShopEvaluationView.getAddPicView(review.get(0)).performClick();
		app.settle();
		app.await(() -> app.texts().contains("Products(3)"));
		List<ListView> covers = new ArrayList<>();
		AppDriver.views(app.window(), ListView.class, covers);
		covers.get(0).getChildAt(0).performClick();
		app.settle();
		List<android.widget.GridView> grid = new ArrayList<>();
		AppDriver.views(app.window(), android.widget.GridView.class, grid);
		grid.get(0).performItemClick(null, 2, 2);
		app.tap("Done");
		List<PicEntry> pics = WeShopEvaluationView.getSelectedPics(review.get(0));
		// The picked picture comes first and an entry of type 3 follows it, in the same order as
		// the list built in failedUploadShowsTheErrorIconAndRetries.
		assertEquals("/img/album-2.png", pics.get(0).id);
		assertEquals(3, pics.get(1).type);
		// The served picture's path loads as the picked picture's thumbnail.
		app.await(() -> ((android.widget.ImageView) app.window().findViewById(R.id.myphoto_order)).getDrawable() != null);
		// Upload progress must reach 100 before the server holds exactly one picture.
		app.await(() -> pics.get(0).progress == 100);
		assertEquals(1, app.server.state().getJSONArray("pictures").length());
		app.tap("Submit review");
		assertEquals("reviewed", state("1004"));
		// No text was typed, yet the server stores a message, so sending a picture alone submits a
		// default review text.
		assertEquals("1,", order("1004").getJSONObject("review").getString("pics"));
		assertEquals("Pictures of the goods", order("1004").getJSONObject("review").getString("msg"));
	}

	@Test
	public void failedUploadShowsTheErrorIconAndRetries() throws Exception {
		app.launchMain().tap("My orders");
		tapInRow("Book Corner - order 1004", "Review").tap("OK");
		ArrayList<PicEntry> pics = new ArrayList<>();
		// One entry points at a file in the app's cache dir; the second is the type 3 entry with
		// an empty path.
		pics.add(new PicEntry(1, new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png").getPath()));
		pics.add(new PicEntry(3, ""));
		// With maintenance set to "down" the server refuses requests, so the upload fails and sets
		// errorState to 1.
		app.server.state().put("maintenance", "down");
		((BaseActivity) app.top()).activityResultListener.onActivityResult(60234, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
		app.await(() -> pics.get(0).errorState == 1);
		app.server.state().put("maintenance", "");
		// Maintenance is cleared first so that the retry started by this tap reaches the server;
		// success sets progress to 100 and errorState back to 0.
		app.tap("delete_pic_iv");
		app.await(() -> pics.get(0).progress == 100);
		assertEquals(0, pics.get(0).errorState);
	}

	@Test
	public void logisticsGroupsEventsUnderDateLabels() {
		app.launchMain().tap("My orders");
		tapInRow("Tea House - order 1003", "Track");
		// Every row, laid out or not: after midnight one more date label pushes the oldest event down.
		List<String> texts = app.texts();
		Calendar now = Calendar.getInstance();
		assertTrue(texts.toString(), texts.contains("On the way 3 days 3 hours"));
		// Before 04:00 the date labels shift, so only the texts that don't depend on the hour are
		// checked.
		if (now.get(Calendar.HOUR_OF_DAY) >= 4) {
			assertTrue(texts.contains("Today") && texts.contains("Yesterday"));
			Calendar picked = Calendar.getInstance();
			// 75 hours is 3 days 3 hours, the age shown above. For example, at 10:00 it falls at
			// 07:00 three days earlier, labelled in MM-DD form.
			picked.add(Calendar.HOUR_OF_DAY, -75);
			// Calendar.MONTH counts from 0, hence the +1.
			assertTrue(texts.contains(String.format("%02d-%02d", picked.get(Calendar.MONTH) + 1, picked.get(Calendar.DAY_OF_MONTH))));
		}
		assertTrue(texts.contains("Out for delivery") && texts.contains("Picked up by the courier"));
	}

	@Test
	public void disputeIsSentOnceItSaysWhatWentWrong() throws Exception {
		app.launchMain().tap("My orders");
		tapInRow("Shop - order 1002", "Dispute");
		app.tap("Send dispute");
		// The first send has no text, so it is refused with a toast. The test waits for the toast
		// instead of asserting at once.
		app.await(() -> "Please say what went wrong".equals(ShadowToast.getTextOfLatestToast()));
		app.type(1, "Box was broken").tap("Send dispute");
		// stateOf is used here because it throws no checked exception inside the await condition.
		app.await(() -> "disputed".equals(stateOf("1002")));
		app.await(() -> shown().contains("Disputed"));
		assertEquals("Box was broken", order("1002").getString("dispute"));
	}

	@Test
	public void disputeThatCannotReachTheServerShowsTheError() throws Exception {
		app.launchMain().tap("My orders");
		tapInRow("Shop - order 1002", "Dispute").type(1, "Box was broken");
		app.server.state().put("maintenance", "down");
		app.tap("Send dispute");
		app.await(() -> app.texts().stream().anyMatch(t -> t.startsWith("HTTP 503")));
		// After the failure the progress dialog must be closed, not left spinning over the error.
		assertFalse(WeShopArgueActivity.getProgressDialog((WeShopArgueActivity) app.top()).isShowing());
	}

	/**
	 * Rethrows state()'s checked exceptions unchecked, so it can be called from an await
	 * condition.
	 */
	private String stateOf(String id) {
		try {
			return state(id);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void guestIsAskedToLogIn() {
		// Overrides setUp's session for this test only; tearDown empties it anyway.
		UrlBuilder.loginString = "";
		app.launchMain().tap("My orders");
		assertTrue(app.texts().contains("Please log in first"));
	}
}
