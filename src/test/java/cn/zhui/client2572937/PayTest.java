/*
 * Tests paying for orders: submitting an order, the pay channels on WeShopPayActivity and
 * PaylistActivity, the wallet and card-plugin answers, and the signature check on pay results.
 * Each test logs in through the static UrlBuilder.loginString, and tearDown clears both it and
 * MyApplication.isLoggedIn. Unless PaymentSubmitter.payNext() is called first, the tests show the
 * wallet answering "cancelled". Setting the server's "maintenance" to "down" makes requests fail.
 * The Config qualifier gives a 360dp by 1000dp screen, so more list rows are laid out at once.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import unnamed.HttpUtil;
import unnamed.PayResponse;
import unnamed.PayResultParser;
import unnamed.PaymentSubmitter;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class PayTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		UrlBuilder.loginString = "alice-session";
	}

	@After
	public void tearDown() {
		UrlBuilder.loginString = "";
		// isLoggedIn is static and would otherwise leak into the next test.
		MyApplication.isLoggedIn = false;
	}

	/**
	 * Returns the server's state for the order with this id, or null when no order has it.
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

	/**
	 * Opens the pay screen straight away for one order, which skips the order list.
	 */
	private AppDriver payScreen(String tid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeShopPayActivity.class).putExtra("TID", tid).putExtra("toUID", 11L);
		return app.launch(intent);
	}

	private String call(String path) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Builds the URL the app itself would use: base URL, then the path with ".x" swapped for
		// UrlBuilder.extension, then the common params. For example "/pay/PayReport.x?PayNo=P1"
		// becomes "/pay/PayReport.<extension>?PayNo=P1" followed by the common params.
		return HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + path.replace(".x", "." + UrlBuilder.extension) + UrlBuilder.getCommonParams(context), 0, false, false);
	}

	@Test
	public void submittingToAShopThatPaysOnlineOpensThePayChannels() throws Exception {
		// Opens the order-submission screen from an ActionItem whose query names the item, the SKU
		// and a count of one.
		app.launch(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", action(230, "?ItemID=501&SkuID=51&BuyCount=1")));
		app.await(() -> app.texts().contains("Submit order"));
		app.tap("Submit order");
		app.await(() -> app.top() instanceof WeShopPayActivity);
		assertTrue(app.texts().containsAll(List.of("Wallet app", "Bank card plugin", "Pay later")));
	}

	/**
	 * Builds an ActionItem by setting its public fields directly.
	 */
	private static unnamed.ActionItem action(int type, String param) {
		unnamed.ActionItem action = new unnamed.ActionItem();
		action.type = type;
		action.actionParam = param;
		return action;
	}

	@Test
	public void theWalletAnswersCancelledAndTheOrderStaysUnpaidThenPayLaterLeadsToTheOrderPlacedScreen() throws Exception {
		payScreen("1001").tap("Wallet app");
		app.await(() -> app.texts().contains("Payment cancelled; the order is not paid"));
		assertEquals("open", state("1001"));
		// The server records payment P1 as cancelled and leaves the order open.
		assertEquals("cancelled", app.server.state().getJSONObject("payments").getJSONObject("P1").getString("state"));
		// "Pay later" asks for confirmation; choosing Skip ends on a BaseActivity that says the
		// order was not completed.
		app.tap("OK").tap("Pay later");
		assertTrue(app.texts().contains("Leave without paying? The order stays unpaid."));
		app.tap("Skip");
		assertTrue(app.top() instanceof BaseActivity);
		assertTrue(app.texts().contains("Your order was not completed."));
	}

	@Test
	public void aPaidAnswerSetByTheTestMarksTheOrderPaidAndOpensTheOrderPlacedScreen() throws Exception {
		// Set before the tap so that the very next wallet answer is "paid".
		PaymentSubmitter.payNext();
		payScreen("1001").tap("Wallet app");
		app.await(() -> app.top() instanceof BaseActivity);
		assertTrue(app.texts().contains("Your order has been placed."));
		assertEquals("paid", state("1001"));
	}

	@Test
	public void aFailedPayRequestClosesItsDialogAndSaysSo() throws Exception {
		payScreen("1001");
		// Set after the pay screen is up, so that only the pay request itself fails.
		app.server.state().put("maintenance", "down");
		app.tap("Bank card plugin");
		assertEquals("Could not start the payment", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// The failed request leaves no dialog open.
		assertEquals(null, app.dialog());
		// Cleared so that the next assertion can only see a toast raised by PaylistActivity.
		org.robolectric.shadows.ShadowToast.reset();
		app.launch(new Intent(RuntimeEnvironment.getApplication(), PaylistActivity.class).putExtra("ActionItem", action(0, ""))).tap("Wallet app");
		assertEquals("Could not start the payment", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutTheCardPluginTheAppOffersToInstallIt() throws Exception {
		// The card plugin isn't installed in the test environment, so tapping it leads to the
		// install prompt.
		payScreen("1001").tap("Bank card plugin");
		assertTrue(app.texts().contains("The card payment plugin is not installed. Install it?"));
		app.tap("Install");
		assertTrue(app.external.get(0).getDataString().startsWith("market://"));
		assertEquals("open", state("1001"));
	}

	@Test
	public void theCardPluginsAnswerIsShownThenThePayListClosesWithTheActionsUiControl() throws Exception {
		// The ActionItem is built from JSON; its uiControl of 2 is expected below as the pay
		// list's result code.
		unnamed.ActionItem action = new unnamed.ActionItem(new JSONObject().put("actionId", 1000).put("uiControl", 2));
		app.launch(new Intent(RuntimeEnvironment.getApplication(), PaylistActivity.class).putExtra("ActionItem", action));
		PaylistActivity pay = (PaylistActivity) app.top();
		Intent plugin = new Intent("card.payment.plugin");
		pay.startActivityForResult(plugin, 10);
		// Hands the pay list a plugin result carrying pay_result "cancel", as if the plugin had
		// returned.
		org.robolectric.Shadows.shadowOf(pay).receiveResult(plugin, android.app.Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
		app.settle();
		assertTrue(app.texts().contains("Card payment cancelled; the order is not paid"));
		app.tap("OK");
		assertTrue(pay.isFinishing() || pay.isDestroyed());
		assertEquals(2, org.robolectric.Shadows.shadowOf(pay).getResultCode());
	}

	@Test
	public void anOrdersPayActionFetchesItsPayOrderAndReportsTheCancelledPayment() throws Exception {
		app.launchMain().tap("My orders");
		ListView list = lists().get(0);
		// Scrolls one row at a time until order 1001 is laid out anywhere in the window.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			list.setSelection(i);
			app.settle();
			if (AppDriver.find(app.window(), "Shop - order 1001") != null) {
				break;
			}
		}
		// Then presses the Pay button inside that order's own row.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppDriver.find(list.getChildAt(i), "Shop - order 1001") != null) {
				AppDriver.find(list.getChildAt(i), "Pay").performClick();
			}
		}
		app.settle();
		assertTrue(app.top() instanceof PaylistActivity);
		app.tap("Wallet app");
		app.await(() -> app.texts().contains("Payment cancelled; the order is not paid"));
		assertEquals("open", state("1001"));
		// The same pay list stays open after the cancelled answer; with payNext set, a second
		// wallet tap pays the order and leaves the screen.
		app.tap("OK");
		PaymentSubmitter.payNext();
		app.tap("Wallet app");
		app.await(() -> !(app.top() instanceof PaylistActivity));
		assertEquals("paid", state("1001"));
	}

	private List<ListView> lists() {
		List<ListView> lists = new ArrayList<>();
		AppDriver.views(app.window(), ListView.class, lists);
		return lists;
	}

	@Test
	public void thePayersAnswerCountsOnlyWithAGoodSignature() throws Exception {
		// Asks the server for a pay order directly. Its orderInfo names payment P1, and it carries
		// the signKey used to check the answers below.
		PayResponse order = new PayResponse(call("/weshop/order/WsOrderPay.x?TID=1001&TIDs=&PayType=1"));
		assertTrue(order.status.success && order.orderInfo.contains("out_trade_no=\"P1\""));
		String signed = new JSONObject(call("/pay/PayReport.x?PayNo=P1&Answer=paid")).getString("result");
		// Wraps the server-signed result in the resultStatus, memo and result fields, as a wallet
		// answer would carry them.
		String paid = "resultStatus={9000};memo={};result={" + signed + "}";
		assertEquals(PayResultParser.SIGN_OK, new PayResultParser(paid).verify(order.signKey));
		// Inserting "1" after total_fee=" changes the amount, so the signature no longer matches.
		String forged = paid.replace("total_fee=\"", "total_fee=\"1");
		assertEquals(PayResultParser.SIGN_FAILED, new PayResultParser(forged).verify(order.signKey));
		// A cancelled answer with an empty result is INVALID rather than a signature failure.
		assertEquals(PayResultParser.INVALID, new PayResultParser("resultStatus={6001};memo={Payment cancelled};result={}").verify(order.signKey));
		// An order paid once takes no second pay order.
		assertFalse(new PayResponse(call("/weshop/order/WsOrderPay.x?TID=1001&TIDs=&PayType=1")).status.success);
	}

	@Test
	public void aForgedPaidAnswerShowsTheSignatureAlertAndPaysNothing() throws Exception {
		// Cancel dismisses the plugin install prompt and leaves the pay screen in front.
		payScreen("1001").tap("Bank card plugin").tap("Cancel");
		WeShopPayActivity pay = (WeShopPayActivity) app.top();
		String forged = "resultStatus={9000};memo={};result={out_trade_no=\"P1\"&success=\"true\"&sign_type=\"RSA\"&sign=\"AAAA\"}";
		// Sends the forged answer, which carries a made-up signature, to the screen's pay handler
		// as message 1.
		WeShopPayActivity.getPayHandler(pay).obtainMessage(1, forged).sendToTarget();
		app.settle();
		assertTrue(app.texts().contains("The payment answer failed its signature check"));
		assertTrue(app.top() == pay);
		assertEquals("open", state("1001"));
	}
}
