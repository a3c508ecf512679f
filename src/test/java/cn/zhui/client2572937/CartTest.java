/*
 * Robolectric tests that drive the cart, checkout, buy-now and order screens through AppDriver as
 * a logged-in user, checking both what the top window shows and the JSON state the stub server
 * keeps ("carts", "orders", "items", "receivers"). Each test gets a fresh driver, which closes the
 * previous test's screens and services and resets the server. The helpers build on each other:
 * cartOfTwoItems fills the cart from the item pages, checkout opens the checkout screen from it,
 * and buyNow takes the other path from the item page. Because requests finish after a tap returns,
 * tests wait with await on server or screen state before asserting.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class CartTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		// Creating the driver first also resets the stub server, so every test starts from the
		// same seeded carts, orders, stock and receivers.
		app = new AppDriver();
		UrlBuilder.loginString = "alice-session";
		// cartCount is static and would carry over from an earlier test; cartShowsTheLines expects
		// exactly 2 after adding two lines.
		MyApplication.cartCount = 0;
	}

	@After
	public void tearDown() {
		// These are static, so they are cleared here or the next test class would start logged in.
		UrlBuilder.loginString = "";
		MyApplication.isLoggedIn = false;
	}

	private JSONArray cart() {
		// Re-reads the server state on each call, so the await lambdas see lines as the app adds
		// or deletes them.
		return app.server.state().optJSONObject("carts").optJSONArray("1");
	}

	private String total(int id) {
		// Reads any TextView of the top activity by id, not only totals; buy_count is read this
		// way too.
		return ((TextView) app.top().findViewById(id)).getText().toString();
	}

	/** Alice's cart: 2 Tea sets (White, $25.50) and 1 Mug ($8), added from the item pages. */
	private AppDriver cartOfTwoItems() throws Exception {
		// Removes the higher index first, so the second removal still hits the original first line
		// and the cart starts empty.
		cart().remove(1);
		cart().remove(0);
		// The first "Add to cart" opens the choice and the second confirms it; the count 2 typed
		// between becomes the "x2" line.
		app.launchMain().tap("Tea set").tap("Add to cart").type(1, "2").tap("Add to cart");
		// A tap only settles the screen, so the test waits until the server actually holds the
		// line.
		app.await(() -> cart().length() == 1);
		app.back().tap("Mug").tap("Add to cart").tap("Add to cart");
		app.await(() -> cart().length() == 2);
		app.tap("Cart");
		// The second shop's name shows only once the cart list has loaded.
		app.await(() -> app.texts().contains("Mug Corner"));
		return app;
	}

	@Test
	public void cartShowsTheLinesUnderTheirShopsWithTheTotal() throws Exception {
		cartOfTwoItems();
		assertTrue(app.texts().containsAll(java.util.Arrays.asList("Tea House", "Tea set", "White", "x2", "Mug Corner", "Mug", "x1")));
		// 2 x 25.50 + 1 x 8.00 = 51.00 + 8.00 = 59.00.
		assertEquals("59.00", total(R.id.cart_total));
		assertEquals(2, MyApplication.cartCount);
	}

	private android.widget.ListView list() {
		return (android.widget.ListView) app.top().findViewById(R.id.cart_list);
	}

	@Test
	public void uncheckingAGroupOrALineChangesTheTotal() throws Exception {
		cartOfTwoItems();
		((android.view.ViewGroup) list().getChildAt(2)).getChildAt(0).performClick();
		// Row 2's first child is the Mug's check; unchecking it leaves 59.00 - 8.00 = 51.00.
		app.settle();
		assertEquals("51.00", total(R.id.cart_total));
		((android.view.ViewGroup) list().getChildAt(2)).getChildAt(0).performClick();
		((android.view.ViewGroup) list().getChildAt(0)).getChildAt(0).performClick();
		// Rechecking row 2 and unchecking row 0 leaves only the Mug: 59.00 - 51.00 = 8.00.
		app.settle();
		assertEquals("8.00", total(R.id.cart_total));
		((android.view.ViewGroup) list().getChildAt(0)).getChildAt(0).performClick();
		app.settle();
		assertEquals("59.00", total(R.id.cart_total));
	}

	@Test
	public void aLineCheckTogglesThatLineAloneAndCheckAllEveryLine() throws Exception {
		// Uses the seeded cart instead of cartOfTwoItems.
		app.launchMain().tap("My cart");
		app.await(() -> app.texts().contains("Tea tin"));
		// "cart_check#2" taps the second visible view whose id name is cart_check.
		app.tap("cart_check#2");
		// All checked lines total 7.00, so the unchecked line costs 4.00.
		assertEquals("3.00", total(R.id.cart_total));
		assertFalse(((unnamed.CartItem) list().getAdapter().getItem(0)).checked);
		// Check-all first rechecks every line (7.00), then a second tap unchecks every line
		// (0.00).
		app.tap("cart_check_all");
		assertEquals("7.00", total(R.id.cart_total));
		assertTrue(((unnamed.CartItem) list().getAdapter().getItem(0)).checked);
		app.tap("cart_check_all");
		assertEquals("0.00", total(R.id.cart_total));
	}

	@Test
	public void deletingALineLeavesTheOtherAndTheLastEmptiesTheCart() throws Exception {
		// The first view showing "Delete" belongs to the Tea House line.
		cartOfTwoItems().tap("Delete");
		app.await(() -> !app.texts().contains("Tea House"));
		assertTrue(app.texts().contains("Mug"));
		assertEquals("8.00", total(R.id.cart_total));
		assertEquals(1, cart().length());
		// Both the server cart and the app's static count drop to one line.
		assertEquals(1, MyApplication.cartCount);
		app.tap("Delete");
		app.await(() -> app.texts().contains("Your cart is empty"));
		assertEquals(0, cart().length());
	}

	/** The checkout of both lines with Alice's first receiver (region 11). */
	private AppDriver checkout() throws Exception {
		cartOfTwoItems().tap("Check out");
		// The checkout screen is taken as open once its total view exists.
		app.await(() -> app.top().findViewById(R.id.checkout_total) != null);
		return app;
	}

	@Test
	public void checkoutShowsReceiverSellersAndFreight() throws Exception {
		checkout();
		assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("Receiver: Alice  13800000001", "8 Lake Road",
				"Tea House", "$51.00", "Mug Corner", "$8.00", "2 pcs  ", "Freight 6.00", "Freight 3.00")));
		// 51.00 + 8.00 goods plus 6.00 + 3.00 freight = 68.00.
		assertEquals("$68.00", total(R.id.checkout_total));
	}

	@Test
	public void anotherReceiverRecalculatesTheFreightPerShop() throws Exception {
		checkout();
		BaseActivity screen = (BaseActivity) app.top();
		JSONObject office = app.server.state().getJSONArray("receivers").getJSONObject(1);
		// Feeds the screen's result listener directly, as a receiver picker would answer, with the
		// server's second receiver wrapped in a ReceiverInfo.
		screen.activityResultListener.onActivityResult(60234, 10002,
				new android.content.Intent().putExtra("ReceiverInfo", new unnamed.ReceiverInfo(office)));
		// 59.00 goods + 13.00 Tea House freight = 72.00; Mug Corner adds no freight since it does
		// not deliver there.
		app.await(() -> "$72.00".equals(total(R.id.checkout_total)));
		assertTrue(app.texts().toString(), app.texts().contains("Receiver: Alice Li  13800000011"));
		assertTrue(app.texts().contains("Freight 13.00"));
		assertTrue(app.texts().contains("Freight No delivery to 21 Palace Street"));
		app.tap("Submit order");
		app.await(() -> "Mug Corner does not deliver there".equals(ShadowToast.getTextOfLatestToast()));
		// The refused submit leaves both lines in the cart.
		assertEquals(2, cart().length());
	}

	@Test
	public void submitCreatesUnpaidOrdersWithCommentsAndEmptiesTheCart() throws Exception {
		// The second text field is Mug Corner's comment, so only the Mug order carries it.
		checkout().type(2, "Ring first").tap("Submit order");
		app.await(() -> app.texts().contains("Your order has been placed."));
		JSONArray orders = app.server.state().getJSONArray("orders");
		// Orders are appended in shop order, Tea House before Mug Corner.
		JSONObject mug = orders.getJSONObject(orders.length() - 1);
		JSONObject tea = orders.getJSONObject(orders.length() - 2);
		assertEquals("open", tea.getString("state"));
		assertEquals(6, tea.getDouble("freight"), 0);
		assertEquals(3, mug.getDouble("freight"), 0);
		assertEquals("Ring first", mug.getString("comment"));
		assertEquals(0, cart().length());
	}

	@Test
	public void ordersPlacedThroughTheCartShowTheirGoodsShopAndTotal() throws Exception {
		checkout().tap("Submit order");
		app.await(() -> app.texts().contains("My orders"));
		app.tap("My orders");
		// 57.00 is the Tea House goods 51.00 plus 6.00 freight.
		assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("Tea House - order 3001", "Tea set x2", "57.00", "Mug Corner - order 3002", "Mug x1")));
		app.tap("Tea House - order 3001");
		assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("Tea set", "White", "25.50", "Count: 2", "Total: 57.00", "Freight: 6.00")));
		// The White Tea set's stock 5 less the 2 ordered.
		assertEquals(3, app.server.state().getJSONObject("items").getJSONObject("601").getJSONArray("skus").getJSONObject(0).getInt("stock"));
	}

	@Test
	public void aSellersRowBoundAgainForAnotherSellerTakesTheCommentForThatSellerAlone() throws Exception {
		checkout();
		// A double-brace ArrayList collects the window's ListViews inline.
		android.widget.ListView list = new java.util.ArrayList<android.widget.ListView>() {{ AppDriver.views(app.window(), android.widget.ListView.class, this); }}.get(0);
		android.view.View row = list.getAdapter().getView(0, null, list);
		// Rebinds the same row view for position 2, as a scrolling list reuses views, so the
		// comment typed into it must go to the Mug Corner order alone.
		list.getAdapter().getView(2, row, list);
		new java.util.ArrayList<android.widget.EditText>() {{ AppDriver.views(row, android.widget.EditText.class, this); }}.get(0).setText("Fast");
		app.tap("Submit order");
		app.await(() -> app.texts().contains("Your order has been placed."));
		JSONArray orders = app.server.state().getJSONArray("orders");
		assertEquals("Fast", orders.getJSONObject(orders.length() - 1).getString("comment"));
		// The seller first bound to that row keeps an empty comment.
		assertEquals("", orders.getJSONObject(orders.length() - 2).getString("comment"));
	}

	@Test
	public void aFailedCartSubmitClosesTheDialogAndSaysSo() throws Exception {
		checkout();
		// With the stub's "maintenance" state set to "down", the submit is expected to fail with a
		// message starting "HTTP 503" and no success text.
		app.server.state().put("maintenance", "down");
		app.tap("Submit order");
		app.await(() -> app.texts().stream().anyMatch(t -> t.startsWith("HTTP 503")));
		assertFalse(app.texts().contains("Your order has been placed."));
	}

	@Test
	public void submittingWithoutAReceiverAsksForOne() throws Exception {
		// Emptied before checkout, so the screen opens with no receiver.
		app.server.state().put("receivers", new JSONArray());
		checkout();
		assertTrue(app.texts().contains("Add a receiver"));
		app.tap("Submit order");
		assertEquals("请填写收货地址！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void orderPlacedScreenGoesHomeAndToMyOrders() throws Exception {
		checkout().tap("Submit order");
		app.await(() -> app.texts().contains("My orders"));
		app.tap("My orders");
		// The orders screen opened is identified by its action's type and parameter.
		assertEquals(232, ((BaseActivity) app.top()).action.type);
		assertEquals("FilterType=0", ((BaseActivity) app.top()).action.actionParam);
		app.back().tap("Home");
		assertEquals(main.class, app.top().getClass());
	}

	/** Buy now of the Tea set (White, stock 5) with the count picker. */
	private AppDriver buyNow() {
		// "Buy now" on the item page, then again to confirm the choice.
		app.launchMain().tap("Tea set").tap("Buy now").tap("Buy now");
		app.await(() -> app.top().findViewById(R.id.buy_total) != null);
		return app;
	}

	private void pickCount(int count) {
		app.tap("buy_count");
		cn.zhui.client2572937.component.MyRange range = (cn.zhui.client2572937.component.MyRange) app.dialog().findViewById(R.id.myrange);
		range.setCount(count);
		// Both sets the count and calls the range's change listener with it before confirming.
		cn.zhui.client2572937.component.MyRange.getOnChangeListener(range).onValueChanged(count);
		app.tap("confirm");
	}

	@Test
	public void buyNowWithCountThreeChecksStockAndSubmits() throws Exception {
		buyNow();
		assertTrue(app.texts().containsAll(java.util.Arrays.asList("Tea set  White", "Alice", "8 Lake Road", "$30.50")));
		pickCount(3);
		// 3 x 25.50 + 7.00 freight = 83.50.
		app.await(() -> "$83.50".equals(total(R.id.buy_total)));
		assertEquals("3", total(R.id.buy_count));
		app.type(1, "Gift wrap").tap("Submit order");
		app.await(() -> app.texts().contains("Your order has been placed."));
		JSONArray orders = app.server.state().getJSONArray("orders");
		JSONObject order = orders.getJSONObject(orders.length() - 1);
		assertEquals(7, order.getDouble("freight"), 0);
		assertEquals("Gift wrap", order.getString("comment"));
		// 5 in stock less the 3 ordered.
		assertEquals(2, app.server.state().getJSONObject("items").getJSONObject("601").getJSONArray("skus").getJSONObject(0).getInt("stock"));
	}

	@Test
	public void theCountPickerReopenedAfterACancelShowsTheCountInForce() throws Exception {
		buyNow();
		app.tap("buy_count");
		((cn.zhui.client2572937.component.MyRange) app.dialog().findViewById(R.id.myrange)).setCount(3);
		app.tap("cancel").tap("buy_count");
		// Cancel discards the 3 set in the picker, so reopening shows the count in force, 1.
		assertEquals(1, ((cn.zhui.client2572937.component.MyRange) app.dialog().findViewById(R.id.myrange)).getCount());
	}

	@Test
	public void buyNowOverTheStockIsRefused() throws Exception {
		buyNow();
		// 7 is over the stock of 5.
		pickCount(7);
		assertTrue(ShadowToast.showedToast("库存不足"));
		app.await(() -> "Only 5 left of Tea set White".equals(ShadowToast.getTextOfLatestToast()));
		// The refused count leaves count and total at 1 and 30.50.
		assertEquals("1", total(R.id.buy_count));
		assertEquals("$30.50", total(R.id.buy_total));
	}

	@Test
	public void buyNowReceiverPickedInMyAddressesFillsTheFormAndChangesTheFee() throws Exception {
		// Saved, then cleared so the buy-now screen opens without a receiver; only the second
		// receiver is then offered in My addresses.
		JSONArray receivers = app.server.state().getJSONArray("receivers");
		app.server.state().put("receivers", new JSONArray());
		buyNow();
		app.server.state().put("receivers", new JSONArray().put(receivers.get(1)));
		app.tap("My addresses");
		app.await(() -> app.texts().contains("21 Palace Street"));
		app.tap("Use");
		// 25.50 + 12.00 freight to the new address = 37.50.
		app.await(() -> "$37.50".equals(total(R.id.buy_total)));
		assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("Alice Li", "13800000011", "21 Palace Street")));
		assertFalse(app.texts().contains("Add a receiver"));
	}

	@Test
	public void aGoodsRowOfAnOrderPlacedByBuyNowOpensItsItemPage() throws Exception {
		buyNow().tap("Submit order");
		app.await(() -> app.texts().contains("My orders"));
		app.tap("My orders").tap("Tea House - order 3001").tap("Tea set");
		app.await(() -> app.texts().containsAll(java.util.Arrays.asList("Tea set", "$25.50", "Add to cart")));
	}
}
