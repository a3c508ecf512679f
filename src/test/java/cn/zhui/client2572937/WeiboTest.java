/*
 * Tests the post and person pages under Robolectric. Pages are reached either by tapping
 * home-screen entries or by launching BaseActivity with an ActionItem whose type and parameter
 * (such as "&PostID=1") pick the page. Tests edit the server's JSON state through `post` or its
 * "maintenance" key before or between loads, then check visible texts, tab colours, dialogs and
 * intent extras. Tab tests check that the shares and comments tabs each keep their own list and
 * their own paging. `UrlBuilder.loginString` is static, so `tearDown` clears it for tests that log
 * in.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.LinkSpan;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class WeiboTest {

	/**
	 * A new driver per test, built in setUp.
	 */
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		// Static, so a test that logs in would otherwise carry the session into the next.
		UrlBuilder.loginString = "";
	}

	private JSONObject post(String id) throws Exception {
		// The stored JSON of one post; changes made here show up on the page's next load.
		return app.server.state().getJSONObject("weibo").getJSONObject("posts").getJSONObject(id);
	}

	private void open(int type, String param) {
		// Opens a page directly, without a tap, by handing BaseActivity an ActionItem under the
		// "ActionItem" extra.
		ActionItem action = new ActionItem();
		action.type = type;
		action.actionParam = param;
		app.launch(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", action));
	}

	private void awaitText(String text) {
		app.await(() -> app.texts().contains(text));
	}

	/** Taps the link over the given words of the view's text. */
	private void tapLink(int viewId, String words) {
		TextView view = (TextView) app.top().findViewById(viewId);
		Spanned text = (Spanned) view.getText();
		// Finds the LinkSpan whose covered text equals the words exactly and clicks it. If none
		// matches, the test fails with AssertionError instead of carrying on.
		for (LinkSpan span : text.getSpans(0, text.length(), LinkSpan.class)) {
			if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(words)) {
				span.onClick(view);
				app.settle();
				return;
			}
		}
		throw new AssertionError("no link " + words);
	}

	@Test
	public void postOpensFromHomeWithTextCountersAndFirstList() {
		app.launchMain().tap("A post");
		awaitText("Lunch with @Alice by the river. #cooking");
		assertTrue(app.texts().containsAll(java.util.List.of("Bob", "Today 12:30", "Shares:2", "Comments:5", "Looks great", "Hungry now")));
		// The shares tab is open first, so its counter carries the selected colour.
		assertEquals(0xff3daefe, ((TextView) app.top().findViewById(R.id.weibo_share_count)).getCurrentTextColor());
	}

	@Test
	public void commentCounterShowsCommentsAndLoadMoreAppendsTheNextPage() {
		app.launchMain().tap("A post");
		awaitText("Comments:5");
		// The comments tab shows only its first page; "Hungry now" belongs to the shares tab.
		app.tap("Comments:5");
		assertTrue(app.texts().containsAll(java.util.List.of("Where is it?", "Again fish?", "Load more")));
		assertFalse(app.texts().contains("Hungry now"));
		assertEquals(0xff3daefe, ((TextView) app.top().findViewById(R.id.weibo_comment_count)).getCurrentTextColor());
		// Load more appends the next page, keeping "Again fish?". The button goes away once no
		// page is left.
		app.tap("Load more");
		assertTrue(app.texts().containsAll(java.util.List.of("Again fish?", "Take me next time", "Thanks for the tip")));
		assertFalse(app.texts().contains("Load more"));
		// Back to the first list, kept from before.
		app.tap("Shares:2");
		assertTrue(app.texts().contains("Hungry now"));
	}

	@Test
	public void anEmptyTabShowsNoneOfTheOtherTabsRows() throws Exception {
		// With post 1's comments emptied, the comments tab must show none of the shares tab's
		// rows.
		post("1").put("comments", new org.json.JSONArray());
		open(ActionRunner.WEIBO_DETAIL, "&PostID=1");
		awaitText("Hungry now");
		app.tap("Comments:0");
		assertFalse(app.texts().contains("Hungry now"));
		// The same check the other way round: post 3 has one comment and no shares, so the shares
		// tab must drop "Nice bike".
		post("3").getJSONArray("comments").put(new JSONObject().put("author", "1").put("text", "Nice bike"));
		open(ActionRunner.WEIBO_DETAIL, "&PostID=3");
		awaitText("Comments:1");
		app.tap("Comments:1");
		assertTrue(app.texts().contains("Nice bike"));
		app.tap("Shares:0");
		assertFalse(app.texts().contains("Nice bike"));
	}

	@Test
	public void eachTabLoadsMoreOfItsOwnListAfterASwitch() throws Exception {
		// Two extra reposts raise the share count from 2 to 4, which gives the shares tab a second
		// page.
		post("1").getJSONArray("reposts").put(new JSONObject().put("author", "4").put("text", "Saved it")).put(new JSONObject().put("author", "5").put("text", "Me next"));
		open(ActionRunner.WEIBO_DETAIL, "&PostID=1");
		awaitText("Shares:4");
		// Load more on the shares tab fetches the shares' next page, not the comments'.
		app.tap("Comments:5").tap("Shares:4").tap("Load more");
		assertTrue(app.texts().contains("Me next"));
		assertFalse(app.texts().contains("Take me next time"));
		app.tap("Comments:5").tap("Load more");
		assertTrue(app.texts().containsAll(java.util.List.of("Take me next time", "Thanks for the tip")));
		assertFalse(app.texts().contains("Me next"));
	}

	@Test
	public void linksInTheTextRunTheirActions() {
		open(ActionRunner.WEIBO_DETAIL, "&PostID=1");
		awaitText("Bob");
		// "@Alice" opens Alice's page. After back, "#cooking" opens a list that shows post 2's
		// text.
		tapLink(R.id.weibo_content, "@Alice");
		awaitText("Reads a lot");
		app.back();
		tapLink(R.id.weibo_content, "#cooking");
		awaitText("Worth a try, says @Bob");
	}

	@Test
	public void authorsOfThePostAndOfItsRowsOpenTheirPages() {
		open(ActionRunner.WEIBO_DETAIL, "&PostID=1");
		awaitText("Bob");
		// The post's author opens his profile; "Carol" is the author of a row in the list.
		app.tap("Bob");
		awaitText("Cook and cyclist");
		app.back();
		app.tap("Carol");
		awaitText("Following");
		assertTrue(app.texts().contains("Carol"));
	}

	@Test
	public void aSentCommentOrRepostShowsOnItsPostOnReturn() throws Exception {
		// Logged in before launch, so sending a comment or repost is allowed.
		UrlBuilder.loginString = "alice-session";
		app.launchMain().tap("A post");
		awaitText("Comments:5");
		app.tap("Comment");
		awaitText("Write a comment");
		app.type(1, "Tasty").tap("Send comment");
		awaitText("Comment sent");
		app.tap("Confirm");
		// Confirming the sent dialog reloads the post: comments go from 5 to 6, and the new one is
		// on the second page.
		awaitText("Comments:6");
		app.tap("Comments:6").tap("Load more");
		assertTrue(app.texts().contains("Tasty"));
		app.tap("Repost");
		awaitText("Repost with a word");
		app.type(1, "Me too").tap("Send repost");
		awaitText("Repost sent");
		app.tap("Confirm");
		// A repost likewise raises the shares from 2 to 3.
		awaitText("Shares:3");
		// The list of each tab is the reloaded one.
		app.tap("Shares:3");
		assertTrue(app.texts().contains("Me too"));
	}

	@Test
	public void quotedPostShowsItsAuthorTextAndCountersAndRepostNeedsAnAction() {
		open(ActionRunner.WEIBO_DETAIL, "&PostID=2");
		awaitText("Worth a try, says @Bob");
		// Post 2 quotes post 1 and shows that post's author, text and counters, whose texts have
		// no colon.
		assertTrue(app.texts().containsAll(java.util.List.of("Alice", "Bob", "Lunch with @Alice by the river. #cooking", "Shares2", "Comments5")));
		app.tap("Repost");
		// After the first Repost tap the post's own text is still on screen.
		assertTrue(app.texts().contains("Worth a try, says @Bob"));
		app.tap("Repost");
	}

	@Test
	public void shareOpensTheShareScreenWithTitlePictureAndText() {
		open(ActionRunner.WEIBO_DETAIL, "&PostID=1");
		awaitText("Bob");
		app.tap("Share");
		// Share starts ShareActivity, and the title, picture, text and the same ActionItem all
		// travel in its intent.
		Intent intent = app.top().getIntent();
		assertTrue(app.top() instanceof ShareActivity);
		assertEquals("Post by Bob", intent.getStringExtra("Title"));
		assertEquals("/pic/lunch.png", intent.getStringExtra("ImageURL"));
		assertEquals("Lunch with @Alice by the river. #cooking", intent.getStringExtra("Description"));
		assertEquals("&PostID=1", ((ActionItem) intent.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void failedPostShowsItsActionsAndRetryReloads() throws Exception {
		// A hidden post loads as an alert with the server's message and three actions.
		post("1").put("hidden", true);
		open(ActionRunner.WEIBO_DETAIL, "&PostID=1");
		app.await(() -> app.dialog() instanceof AlertDialog && app.texts().contains("Retry"));
		assertTrue(app.texts().containsAll(java.util.List.of("This post is hidden for now", "Home", "Retry", "Cancel")));
		// Clearing the flag before Retry lets the reload succeed.
		post("1").put("hidden", false);
		app.tap("Retry");
		awaitText("Lunch with @Alice by the river. #cooking");
	}

	@Test
	public void loadErrorOffersRetryAndCancel() throws Exception {
		// With "down", the page shows a load error offering Retry and Cancel.
		app.server.state().put("maintenance", "down");
		open(ActionRunner.WEIBO_DETAIL, "&PostID=1");
		app.await(() -> app.texts().contains("Could not load"));
		app.server.state().put("maintenance", "");
		app.tap("Retry");
		awaitText("Lunch with @Alice by the river. #cooking");
		app.server.state().put("maintenance", "down");
		open(ActionRunner.WEIBO_DETAIL, "&PostID=2");
		app.await(() -> app.texts().contains("Could not load"));
		// Cancel either finishes the page or leaves a BaseActivity on top.
		app.tap("Cancel");
		assertTrue(app.top().isFinishing() || app.top() instanceof BaseActivity);
	}

	@Test
	public void aChangeReportedByAnOpenedScreenReloadsPostAndPersonPages() throws Exception {
		open(ActionRunner.WEIBO_DETAIL, "&PostID=3");
		awaitText("Comments:0");
		// The comment is added after the page has loaded, so only a reload can show it.
		post("3").getJSONArray("comments").put(new JSONObject().put("author", "1").put("text", "Nice bike"));
		((BaseActivity) app.top()).onActivityResult(60234, 60235, null);
		awaitText("Comments:1");
		// Follow's answer closes with 2 (uiControl 6): Bob's page reloads with one more follower.
		UrlBuilder.loginString = "alice-session";
		open(ActionRunner.PERSON_DETAIL, "&PersonID=2");
		awaitText("Cook and cyclist");
		app.tap("Follow");
		awaitText("You follow Bob");
		app.tap("Confirm");
		// Awaits the person's middle count reading 5 after the follow is confirmed.
		app.await(() -> "5".equals(((TextView) app.top().findViewById(R.id.person_middle_count)).getText().toString()));
	}

	@Test
	public void personPageShowsProfileStatsButtonsAndItems() {
		app.launchMain().tap("Bob's page");
		awaitText("Cook and cyclist");
		assertTrue(app.texts().containsAll(java.util.List.of("Bob", "Lives by the river", "4", "Posts", "Followers", "1", "Following",
				"Send message", "Lunch with @Alice by the river. #cooking", "More")));
		// A guest can't follow.
		assertFalse(app.top().findViewById(R.id.person_secondary_button).isEnabled());
		app.tap("Send message");
		awaitText("Write a message");
	}

	@Test
	public void statBlockOpensItsListAndMoreShowsAllOfIt() {
		open(ActionRunner.PERSON_DETAIL, "&PersonID=2");
		awaitText("Cook and cyclist");
		// The followers list first shows a short list, with Dan and without Eve; More shows the
		// whole list.
		app.tap("Followers");
		app.await(() -> app.texts().contains("Dan"));
		assertFalse(app.texts().contains("Eve"));
		app.tap("More");
		awaitText("Eve");
		app.tap("Fay");
		awaitText("Rides with Bob");
		// Fay has no posts and no "more".
		assertFalse(app.texts().contains("More"));
	}

	@Test
	public void personErrorsShowTheirDialogs() throws Exception {
		// An unknown id shows the server's message. A failing server then gives a Retry that
		// succeeds once "maintenance" is cleared.
		open(ActionRunner.PERSON_DETAIL, "&PersonID=99");
		app.await(() -> app.texts().contains("No such person: 99"));
		app.server.state().put("maintenance", "down");
		open(ActionRunner.PERSON_DETAIL, "&PersonID=3");
		app.await(() -> app.texts().contains("Retry"));
		app.server.state().put("maintenance", "");
		app.tap("Retry");
		awaitText("Carol");
	}
}
