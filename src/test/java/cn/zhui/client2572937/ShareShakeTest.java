/*
 * Tests sharing, through server-backed targets and through the IWXAPI client at
 * MyApplication.wxApi, and the shake pages that fetch a random item. The class has no setUp: every
 * test builds its own AppDriver, directly or through shareArticle or shakePage, and shakePage
 * calls AppDriver.accelerometer() before building it. tearDown resets the static IWXAPI.installed
 * flag and the login string, so a later test starts with IWXAPI.installed false and no session.
 * Shares and shake counts are checked in the server's JSON state.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class ShareShakeTest {

	private AppDriver app;

	@After
	public void tearDown() {
		IWXAPI.installed = false;
		UrlBuilder.loginString = "";
	}

	/**
	 * Opens an article, taps its Share, and returns the driver with ShareActivity in front.
	 */
	private AppDriver shareArticle() throws Exception {
		app = new AppDriver();
		app.launchMain().tap("Read an article").tap("Share");
		assertTrue(app.top() instanceof ShareActivity);
		return app;
	}

	private JSONArray shares() throws Exception {
		return app.server.state().getJSONArray("shares");
	}

	@Test
	public void articleSharedThroughServerTargetOpensItsFormAndSends() throws Exception {
		// Weibo goes through the server: the share is recorded and its form opens in a
		// BaseActivity, with no dialog.
		shareArticle().tap("Weibo");
		assertTrue(app.top() instanceof BaseActivity);
		assertNull(app.texts().toString(), app.dialog());
		JSONObject share = shares().getJSONObject(0);
		assertEquals("Spring news", share.getString("title"));
		assertEquals("Weibo", share.getString("target"));
		assertTrue(share.getString("url").endsWith("/web/spring.html"));
		assertTrue(app.texts().contains("Your words"));
		app.tap("Send");
		JSONArray submissions = app.server.state().getJSONArray("submissions");
		// Checks the newest submission, which is the one the form just sent.
		JSONObject sent = submissions.getJSONObject(submissions.length() - 1);
		assertEquals(1601, sent.getInt("actionId"));
		assertTrue(sent.getJSONObject("values").getString("text").startsWith("Spring news http"));
	}

	@Test
	public void weChatTargetSaysWeChatIsMissing() throws Exception {
		// Not installed by default, so neither a server share nor an IWXAPI request is made.
		shareArticle().tap("WeChat friends");
		assertTrue(app.texts().contains("WeChat is not installed"));
		assertEquals(0, shares().length());
		assertNull(MyApplication.wxApi.lastReq);
	}

	@Test
	public void weChatInstalledSendsTitleAndLinkToMomentsOrFriends() throws Exception {
		IWXAPI.installed = true;
		shareArticle().tap("WeChat moments");
		app.await(() -> MyApplication.wxApi.lastReq != null);
		SendMessageToWX.Req req = MyApplication.wxApi.lastReq;
		assertEquals("Spring news", req.message.title);
		// The link sent is the URL the server recorded for the share.
		assertEquals(shares().getJSONObject(0).getString("url"), req.message.mediaObject.webpageUrl);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertTrue(req.transaction.startsWith("webpage"));

		// The shop item's share, with its picture, goes to a chat with a 100x100 thumbnail.
		MyApplication.wxApi.lastReq = null;
		// Two backs reach the home screen, where the Mug item opens.
		app.back().back().tap("Mug").tap("Share");
		assertTrue(app.top() instanceof ShareActivity);
		app.tap("WeChat friends");
		app.await(() -> MyApplication.wxApi.lastReq != null);
		req = MyApplication.wxApi.lastReq;
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertEquals("Mug", req.message.title);
		assertTrue(req.message.mediaObject.webpageUrl.contains("/share/2"));
		assertNotNull(req.message.thumbData);
	}

	@Test
	public void failedShareShowsTheServersMessageAndClosesTheSpinner() throws Exception {
		app = new AppDriver();
		app.launchMain();
		// Opened with no extras, so the server answers with a message instead of a share.
		app.launch(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class));
		app.tap("Weibo");
		assertTrue(app.top() instanceof ShareActivity);
		assertTrue(app.texts().contains("Nothing to share"));
		// The spinner is closed and the sharing flag cleared, so another tap can share again.
		assertFalse(ShareActivity.getLoadingDialog((ShareActivity) app.top()).isShowing());
		assertFalse(ShareActivity.isSharing((ShareActivity) app.top()));

		// The stand-in down: the error's message, and the spinner closed too.
		app.tap("OK");
		// With the server refusing requests, an error dialog shows and the spinner is closed as
		// well.
		app.server.state().put("maintenance", "down");
		app.tap("Weibo");
		assertTrue(app.top() instanceof ShareActivity);
		assertNotNull(app.dialog());
		assertFalse(ShareActivity.getLoadingDialog((ShareActivity) app.top()).isShowing());
	}

	@Test
	public void aPictureAddressWithItsOwnQueryReachesTheServerWhole() throws Exception {
		app = new AppDriver();
		app.launchMain();
		app.launch(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("Title", "Mug").putExtra("ImageURL", "/pic/mug.png?w=100&h=100"));
		app.tap("Weibo");
		// The server stores the address whole, "&h=100" included, so the picture's own query is
		// not split into separate request parameters.
		assertTrue(shares().getJSONObject(0).getString("imgurl").endsWith("/pic/mug.png?w=100&h=100"));
	}

	private AppDriver shakePage(String entry) throws Exception {
		// Called before the driver is built, so the new driver is created with it in place.
		AppDriver.accelerometer();
		app = new AppDriver();
		app.launchMain().tap(entry);
		assertTrue(app.texts().contains("Shake your phone"));
		return app;
	}

	@Test
	public void shakeShowsAnItemThenAnotherAndItsTapOpensTheItem() throws Exception {
		shakePage("Shake for an item").shake();
		assertFalse(app.texts().contains("Shake your phone"));
		// On an item card the first text is the item's name and the second its price.
		String first = app.texts().get(0);
		assertTrue(app.texts().get(1).startsWith("Price: $"));
		app.shake();
		String second = app.texts().get(0);
		assertFalse(first.equals(second));
		app.tap(second);
		assertNotNull(app.top().getIntent().getSerializableExtra("WeShopItemInfo"));
	}

	@Test
	public void weakOrTooQuickJoltsAreNoShake() throws Exception {
		shakePage("Shake for an item");
		JSONObject counts = app.server.state().getJSONObject("shakeCounts");
		// A jolt of 9 is too weak: the server's count under key 1650 stays at 0 and the prompt
		// remains.
		app.jolt(9f);
		assertEquals(0, counts.optInt("1650"));
		assertTrue(app.texts().contains("Shake your phone"));
		// A jolt of 25 counts as exactly one shake.
		app.jolt(25f);
		assertEquals(1, counts.getInt("1650"));
	}

	@Test
	public void eachPageKindShowsItsCard() throws Exception {
		UrlBuilder.loginString = "alice-session";
		shakePage("Shake for a post").shake();
		// The post card's first text ends with a colon.
		assertTrue(app.texts().get(0).endsWith(":"));
		// The marked card shows the price and the likes; the picture card has no text.
		app.back().tap("Shake for a marked item").shake();
		assertTrue(app.texts().toString(), app.texts().get(1).startsWith("$") && app.texts().get(2).endsWith(" likes"));
		app.back().tap("Shake for a picture").shake();
		// The picture card shows no text at all.
		assertTrue(app.texts().toString(), app.texts().isEmpty());
	}

	@Test
	public void shakeOnAnotherScreenChangesNothingAndCountsOnReturn() throws Exception {
		shakePage("Shake for an item").shake();
		assertEquals("Tea tin", app.texts().get(0));
		// The shake on the item screen is not counted, so after returning the page still shows Tea
		// tin, and only the next shake brings Tea spoon.
		app.tap("Tea tin").shake().back();
		assertEquals("Tea tin", app.texts().get(0));
		app.shake();
		assertEquals("Tea spoon", app.texts().get(0));
	}

	@Test
	public void failedShakeSaysSoAndTheNextShakeWorks() throws Exception {
		shakePage("Shake for an item");
		// The failed shake shows a message; Exit dismisses it, and once maintenance is cleared the
		// next shake shows an item card again.
		app.server.state().put("maintenance", "down");
		app.shake();
		assertTrue(app.texts().contains("Nothing came up. Shake again."));
		app.tap("Exit");
		app.server.state().put("maintenance", "");
		app.shake();
		assertTrue(app.texts().get(1).startsWith("Price: $"));
	}
}
