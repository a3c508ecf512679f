/*
 * Robolectric tests for comment lists and private messages, run with a logged-in session string
 * set in setUp and cleared in tearDown. Comment tests page through, post, reply to and remove
 * comments on item 601. The tests check the adapter rows and the comments array in the server
 * state. Message tests cover the conversation list with unread badges, a chat's time stamps and
 * its paging of older messages, including failed pages, and sending. The helper methods open each
 * screen and wait for its first data, so every test starts from a loaded list.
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
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.UrlBuilder;

/**
 * A fixed 360x640 dp screen keeps list layout, and so how many rows a scroll reveals, the same in
 * every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MessagesTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// loginString is static and shared by every test, which is why tearDown resets it to
		// empty.
		UrlBuilder.loginString = "alice-session";
	}

	@After
	public void tearDown() {
		UrlBuilder.loginString = "";
	}

	private ListView list() {
		List<ListView> lists = new ArrayList<>();
		AppDriver.views(app.top().getWindow().getDecorView(), ListView.class, lists);
		return lists.get(0);
	}

	private EditText input() {
		List<EditText> edits = new ArrayList<>();
		AppDriver.views(app.top().getWindow().getDecorView(), EditText.class, edits);
		return edits.get(0);
	}

	private JSONArray comments() {
		// The server keeps comments per item id, and this test data lives under item "601".
		return app.server.state().optJSONObject("comments").optJSONArray("601");
	}

	private AppDriver teaSetComments() {
		app.launchMain().tap("Tea set comments");
		app.await(() -> app.texts().contains("Mine came with a spare lid."));
		return app;
	}

	/** Scrolls the list to its last row and lays it out, as a user's fling would. */
	private void scrollTo(int position) {
		// setSelection alone does not move rows until the list is measured and laid out. The
		// explicit 720x1000 pass makes the selected row actually visible, which is what starts the
		// next page in the tests below.
		list().setSelection(position);
		list().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
		list().layout(0, 0, 720, 1000);
		app.settle();
	}

	@Test
	public void commentListShowsTheNewestFirstAndScrollingLoadsTheNextPage() {
		teaSetComments();
		// The first page holds 20 comments, newest first. Scrolling to row 19 loads the remaining
		// 3 of the item's 23 comments, with the oldest at index 22.
		assertEquals(20, list().getAdapter().getCount());
		assertEquals("Mine came with a spare lid.", ((unnamed.Comment) list().getAdapter().getItem(0)).content);
		scrollTo(19);
		app.await(() -> list().getAdapter().getCount() == 23);
		assertEquals("Lovely cups.", ((unnamed.Comment) list().getAdapter().getItem(22)).content);
	}

	@Test
	public void postingACommentShowsItFirstAndTheStandInKeepsIt() throws Exception {
		teaSetComments().type(1, "Still my favourite.").tap("Send");
		app.await(() -> "Still my favourite.".equals(((unnamed.Comment) list().getAdapter().getItem(0)).content));
		// A successful post clears the input box, and the server appends the comment at the end of
		// its array.
		assertEquals("", input().getText().toString());
		assertEquals("Still my favourite.", comments().getJSONObject(comments().length() - 1).getString("content"));
	}

	@Test
	public void theFirstCommentOnAnItemWithNoneShows() {
		app.launchMain().tap("Mug comments").type(1, "First one here.").tap("Send");
		// An item with no comments still gets a list, and the first post becomes its only row.
		app.await(() -> list().getAdapter().getCount() == 1);
		assertEquals("First one here.", ((unnamed.Comment) list().getAdapter().getItem(0)).content);
	}

	@Test
	public void anEmptyCommentIsRefused() throws Exception {
		teaSetComments().tap("Send");
		app.await(() -> app.dialog() != null);
		assertTrue(app.texts().contains("Please write a comment"));
		// An empty comment is stopped by a dialog before any request, so the server still has 23
		// comments.
		assertEquals(23, comments().length());
	}

	@Test
	public void aReplyCarriesTheNicknameAndTheRepliedIds() throws Exception {
		teaSetComments();
		// Row 1 is Carol's comment (user 3).
		list().getAdapter().getView(1, null, list()).findViewById(R.id.comment_like_icon).performClick();
		assertEquals("@Carol:", input().getText().toString());
		input().append(" agreed");
		app.tap("Send");
		app.await(() -> comments().length() == 24);
		JSONObject reply = comments().getJSONObject(23);
		assertEquals("@Carol: agreed", reply.getString("content"));
		// The reply carries the replied user's id 3 and the replied comment's id 22 alongside its
		// text.
		assertEquals(3, reply.getLong("replyUserId"));
		assertEquals(22, reply.getLong("replyId"));
	}

	@Test
	public void aReplyWhoseNicknameWasDeletedIsAPlainComment() throws Exception {
		teaSetComments();
		list().getAdapter().getView(1, null, list()).findViewById(R.id.comment_like_icon).performClick();
		// Typing over the input removes the "@nickname:" prefix, so the reply ids are dropped and
		// replyUserId becomes 0.
		app.type(1, "Just a comment").tap("Send");
		app.await(() -> comments().length() == 24);
		assertEquals(0, comments().getJSONObject(23).getLong("replyUserId"));
	}

	@Test
	public void removingOwnCommentTakesItsRowAway() throws Exception {
		teaSetComments();
		scrollTo(0);
		app.tap("Remove");
		app.await(() -> !"Mine came with a spare lid.".equals(((unnamed.Comment) list().getAdapter().getItem(0)).content));
		// Removing the newest comment, the user's own, leaves 22 on the server.
		assertEquals(22, comments().length());
	}

	private AppDriver messages() {
		app.launchMain().tap("My messages");
		app.await(() -> app.texts().contains("Tea House"));
		return app;
	}

	private TextView badge(int row) {
		// Builds row views from the adapter directly, so the badge can be read even for rows that
		// are not laid out.
		return (TextView) list().getAdapter().getView(row, null, list()).findViewById(R.id.last_unread);
	}

	@Test
	public void conversationListShowsUnreadBadges() {
		messages();
		assertTrue(app.texts().containsAll(java.util.Arrays.asList("Tea House", "Thanks!", "03-04 10:15", "Bob", "By the river.")));
		assertEquals("2", badge(0).getText().toString());
		assertEquals(View.VISIBLE, badge(1).getVisibility());
	}

	@Test
	public void badgeShows99PlusAboveNinetyNineAndHidesAtZero() throws Exception {
		JSONArray all = app.server.state().getJSONArray("messages");
		// 100 unread messages from one user exceed 99, so the badge shows "99+". A conversation
		// whose only message is marked read gets an INVISIBLE badge rather than a zero.
		for (int i = 0; i < 100; i++) {
			all.put(new JSONObject().put("id", 500 + i).put("from", "3").put("to", "1").put("content", "Hi " + i).put("time", "2026-03-09 08:00:00"));
		}
		all.put(new JSONObject().put("id", 700).put("from", "1").put("to", "5").put("content", "Hello Eve").put("time", "2026-03-08 08:00:00").put("read", true));
		messages();
		assertEquals("99+", badge(0).getText().toString());
		assertEquals(View.INVISIBLE, badge(1).getVisibility());
	}

	@Test
	public void aChatWithIdZeroTakesAnEmptyRow() throws Exception {
		// A message from user id 0 is expected to yield no visible conversation text, while the
		// other conversations still show.
		app.server.state().getJSONArray("messages").put(new JSONObject().put("id", 800).put("from", "0").put("to", "1").put("content", "Welcome").put("time", "2026-03-09 08:00:00"));
		messages();
		assertTrue(app.texts().containsAll(java.util.Arrays.asList("Tea House", "Bob")));
		assertFalse(app.texts().contains("Welcome"));
	}

	private AppDriver chat() {
		messages().tap("Tea House");
		// More than 5 rows means the chat's first page has been loaded into the adapter, not only
		// opened.
		app.await(() -> app.texts().contains("Thanks!") && app.top() != null && list().getAdapter() != null && list().getAdapter().getCount() > 5);
		return app;
	}

	@Test
	public void aChatShowsItsMessagesWithTimesOnlyAtTwentyMinuteGaps() {
		chat();
		List<String> texts = app.texts();
		// A time stamp is shown only where a message follows the previous one after a gap of
		// twenty minutes or more. The absent stamps belong to messages that came sooner after the
		// one before.
		assertTrue(texts.contains("2026-03-03 10:15:00"));
		assertTrue(texts.contains("2026-03-01 15:10:00"));
		assertFalse(texts.contains("2026-03-04 10:15:00"));
		assertFalse(texts.contains("2026-03-03 10:10:00"));
	}

	@Test
	public void olderChatPagesArePutOnTop() {
		chat();
		scrollTo(0);
		// Scrolling to the top fetches the earlier page and inserts it before the current rows, so
		// the oldest message ends up at index 0.
		app.await(() -> list().getAdapter().getCount() == 12);
		assertEquals("Hello, your tea set ships today.", ((unnamed.MessageItem) list().getAdapter().getItem(0)).content);
	}

	@Test
	public void theLoadEarlierRowStaysARowWhileAPageLoads() {
		chat();
		List<cn.zhui.client2572937.view.WeShopMessageHistroyListView> chats = new ArrayList<>();
		AppDriver.views(app.top().getWindow().getDecorView(), cn.zhui.client2572937.view.WeShopMessageHistroyListView.class, chats);
		// While loading, position 0 holds a placeholder item with id 0 that is rendered as the
		// "load earlier" row.
		cn.zhui.client2572937.view.WeShopMessageHistroyListView.setLoading(chats.get(0), true);
		assertEquals(0L, ((unnamed.MessageItem) list().getAdapter().getItem(0)).id);
		View row = list().getAdapter().getView(0, null, list());
		assertTrue(row != null && row.findViewById(R.id.load_earlier_label) != null);
		// Skips the user's own messages to find a row of the other layout. Passing that row as
		// convertView for the loading row must not give it back, because it lacks the load-earlier
		// label.
		int other = 1;
		while (((unnamed.MessageItem) list().getAdapter().getItem(other)).mine) {
			other++;
		}
		View recycled = list().getAdapter().getView(other, null, list());
		assertFalse(recycled == list().getAdapter().getView(0, recycled, list()));
	}

	@Test
	public void aFailedOlderPageIsAskedForAgain() throws Exception {
		chat();
		// An empty session makes the older-page request fail with a log-in prompt. A server in
		// "down" maintenance then fails it again. Each failure must leave the page requestable, so
		// the third scroll still loads it.
		UrlBuilder.loginString = "";
		scrollTo(0);
		app.await(() -> app.texts().contains("Please log in first"));
		app.tap("OK");
		UrlBuilder.loginString = "alice-session";
		app.server.state().put("maintenance", "down");
		scrollTo(0);
		app.await(() -> app.dialog() != null);
		app.tap("OK");
		app.server.state().put("maintenance", "");
		scrollTo(0);
		app.await(() -> list().getAdapter().getCount() == 12);
		assertEquals("Hello, your tea set ships today.", ((unnamed.MessageItem) list().getAdapter().getItem(0)).content);
	}

	@Test
	public void sendingAppendsTheMessageAndTheBadgeClearsOnReturn() throws Exception {
		chat().type(1, "See you").tap("Send");
		app.await(() -> list().getAdapter().getCount() > 0 && "See you".equals(((unnamed.MessageItem) list().getAdapter().getItem(list().getAdapter().getCount() - 1)).content));
		unnamed.MessageItem first = (unnamed.MessageItem) list().getAdapter().getItem(list().getAdapter().getCount() - 1);
		assertTrue(first.time.length() > 0);
		app.type(1, "Bye").tap("Send");
		app.await(() -> "Bye".equals(((unnamed.MessageItem) list().getAdapter().getItem(list().getAdapter().getCount() - 1)).content));
		// A message sent right after the previous one gets an empty time, since it falls inside
		// the gap in which stamps are suppressed.
		assertEquals("", ((unnamed.MessageItem) list().getAdapter().getItem(list().getAdapter().getCount() - 1)).time);
		app.back();
		app.await(() -> app.texts().contains("Bye"));
		// Returning to the conversation list shows the new text, and the conversation's badge is
		// hidden because its messages are now read.
		assertEquals(View.INVISIBLE, badge(0).getVisibility());
	}

	@Test
	public void theOrderPlacedScreenMessagesTheSeller() {
		ActionItem placed = new ActionItem();
		placed.type = ActionRunner.ORDER_PLACED;
		// The order-placed screen is opened with buyok and the seller id 11. Its button opens the
		// chat with that seller.
		app.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", placed)
				.putExtra("buyok", true).putExtra("toUID", 11L));
		app.tap("Message the seller");
		app.await(() -> app.texts().contains("Thanks!"));
	}
}
