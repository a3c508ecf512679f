/*
 * Robolectric tests for the address book, the add and edit form, the three-level region picker and
 * returning a chosen receiver to the caller. book() logs in by setting the static session string
 * directly and opens the list. The tests then check the screen texts and the driver server's
 * receivers array. tearDown clears the session statics so the next test starts logged out. Waits
 * go through await because the requests finish off the test thread.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.ReceiverInfo;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		UrlBuilder.loginString = "";
		MyApplication.isLoggedIn = false;
	}

	/** Waits until the screen shows the text (the address calls run on plain threads). */
	private void see(String text) {
		app.await(() -> app.texts().contains(text));
	}

	private void book() {
		// The session is set directly here, so these tests skip the login screens.
		UrlBuilder.loginString = "alice-session";
		app.launchMain().tap("My addresses");
		// "8 Lake Road" is waited for as a sign that the list has loaded.
		see("8 Lake Road");
	}

	/** Picks province, city and district in the region picker of the open form. */
	private void pickRegion(String province, String city, String district) {
		app.tap("Region");
		see(province);
		app.tap(province);
		see(city);
		app.tap(city);
		see(district);
		app.tap(district);
		see(district);
	}

	/**
	 * Returns null when no receiver has that id.
	 */
	private JSONObject receiver(int id) throws Exception {
		JSONArray all = app.server.state().getJSONArray("receivers");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getInt("id") == id) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void bookListsTheUsersAddressesFromHomeAndUserCentre() throws Exception {
		book();
		assertTrue(app.texts().contains("21 Palace Street"));
		// Exactly one row may carry the default label.
		assertEquals(1, app.texts().stream().filter("Default address"::equals).count());
		app.back();
		app.tap("My account");
		see("My addresses");
		app.tap("My addresses");
		see("21 Palace Street");
	}

	@Test
	public void addedAddressWithThreeLevelRegionIsSavedAndListed() throws Exception {
		book();
		app.tap("Add address");
		pickRegion("Zhejiang", "Hangzhou", "Binjiang");
		assertTrue(app.texts().containsAll(java.util.Arrays.asList("Zhejiang", "Hangzhou", "Binjiang")));
		app.type(1, "5 River Lane").type(2, "Bob Wu").type(3, "13900000009").type(4, "310051").tap("Save");
		see("5 River Lane");
		// The new receiver is expected to get id 3, after the two receivers already stored.
		JSONObject added = receiver(3);
		assertEquals("1", added.getString("userId"));
		assertEquals(110102, added.getInt("districtId"));
		// The stored full address joins province, city, district and street, separated by spaces.
		assertEquals("Zhejiang Hangzhou Binjiang 5 River Lane", added.getString("fullAddress"));
		// A newly added address is not made the default.
		assertFalse(added.getBoolean("isDefault"));
	}

	@Test
	public void saveChecksRegionThenStreetNameMobileAndPostcode() throws Exception {
		book();
		app.tap("Add address").tap("Save");
		// Validation order is region, street, name, mobile, then postcode, and each missing field
		// shows its own toast.
		assertEquals("Please choose province, city and district", toast());
		pickRegion("Jiangsu", "Nanjing", "Xuanwu");
		app.tap("Save");
		assertEquals("Please enter the street address", toast());
		app.type(1, "1 Gate Road").tap("Save");
		assertEquals("Please enter the receiver's name", toast());
		app.type(3, "13900000009").type(4, "210000").tap("Save");
		// Filling later fields doesn't skip the name check, so the same toast appears again.
		assertEquals("Please enter the receiver's name", toast());
		app.type(2, "Carl").type(3, "").tap("Save");
		assertEquals("Please enter the mobile number", toast());
		app.type(3, "13900000009").type(4, "").tap("Save");
		assertEquals("Please enter the postcode", toast());
		// None of the failed saves reached the server, so the list still has its two receivers.
		assertEquals(2, app.server.state().getJSONArray("receivers").length());
	}

	@Test
	public void detailsEditChangesTheAddress() throws Exception {
		book();
		app.tap("Details");
		see("Alice");
		assertTrue(app.texts().containsAll(java.util.Arrays.asList("Zhejiang", "Hangzhou", "Xihu", "8 Lake Road", "13800000001", "310000")));
		app.tap("Edit");
		see("Zhejiang");
		app.type(1, "9 Lake Road").type(2, "Alice Wang").tap("Save");
		see("9 Lake Road");
		assertTrue(app.texts().contains("Alice Wang"));
		assertEquals("9 Lake Road", receiver(1).getString("address"));
		assertEquals("Alice Wang", receiver(1).getString("receiverName"));
		assertEquals("Zhejiang Hangzhou Xihu 9 Lake Road", receiver(1).getString("fullAddress"));
	}

	@Test
	public void detailsSecondButtonMakesTheAddressDefaultAndBookReloads() throws Exception {
		book();
		app.tap("Details");
		app.back();
		// "Details#2" selects the second Details button on the list.
		app.tap("Details#2");
		see("Alice Li");
		app.tap("Make default");
		see("8 Lake Road");
		assertTrue(receiver(2).getBoolean("isDefault"));
		// Making receiver 2 the default must clear the flag on receiver 1.
		assertFalse(receiver(1).getBoolean("isDefault"));
	}

	@Test
	public void useReturnsTheReceiverToTheCaller() throws Exception {
		book();
		Activity bookScreen = app.top();
		app.tap("Use");
		assertTrue(bookScreen.isFinishing() || bookScreen.isDestroyed());
		// The book screen finishes with result code 10002 and the chosen receiver as a
		// serializable extra.
		assertEquals(10002, shadowOf(bookScreen).getResultCode());
		ReceiverInfo picked = (ReceiverInfo) shadowOf(bookScreen).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals(1, picked.id);
		assertEquals("Alice", picked.receiverName);
	}

	@Test
	public void regionHeaderRowsGoBackOneOrTwoLevels() throws Exception {
		book();
		app.tap("Add address").tap("Region");
		see("Zhejiang");
		app.tap("Zhejiang");
		see("Ningbo");
		// Inside a province, tapping a city header row goes back one level to the city list, and
		// the province header goes back two levels.
		app.tap("Hangzhou");
		see("Binjiang");
		app.tap("Hangzhou");
		see("Ningbo");
		app.tap("Hangzhou");
		see("Binjiang");
		app.tap("Zhejiang");
		see("Jiangsu");
		assertTrue(app.top() instanceof BaseActivity);
		// The picker stays on the same activity, whose action is the region picker type.
		assertEquals(unnamed.ActionRunner.REGION_PICKER, ((BaseActivity) app.top()).action.type);
		assertFalse(app.texts().contains("Ningbo"));
	}

	@Test
	public void cityWithoutDistrictsShowsTheEndAlert() throws Exception {
		book();
		app.tap("Add address").tap("Region");
		see("Jiangsu");
		app.tap("Jiangsu");
		see("Suzhou");
		app.tap("Suzhou");
		app.await(() -> app.dialog() != null);
		assertTrue(app.texts().contains("This region has no smaller regions"));
		app.tap("Cancel");
		// Cancel closes the alert and leaves the city list on screen.
		assertTrue(app.texts().contains("Suzhou"));
	}

	@Test
	public void regionThatCannotLoadShowsTheError() throws Exception {
		book();
		app.tap("Add address").tap("Region");
		see("Zhejiang");
		// The server goes down only after the province list has loaded, so the next level's
		// request fails with a 503.
		app.server.state().put("maintenance", "down");
		app.tap("Zhejiang");
		app.await(() -> app.texts().stream().anyMatch(t -> t.startsWith("HTTP 503")));
	}

	@Test
	public void bookWithoutLoginShowsTheErrorAndExits() throws Exception {
		app.launchMain().tap("My addresses");
		app.await(() -> app.dialog() instanceof AlertDialog);
		assertTrue(app.texts().contains("Please log in first"));
		app.tap("Exit");
		// Exit closes the book and returns to the main screen.
		assertTrue(app.top() instanceof main);
	}
}
