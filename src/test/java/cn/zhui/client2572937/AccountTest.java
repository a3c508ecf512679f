/*
 * Robolectric tests that drive the account screens through AppDriver and check both what the
 * screen shows and the driver's server state JSON. They cover registration, login, logout, session
 * persistence, account management, the user info screen and phone-code login. Each test builds a
 * new driver. tearDown resets the static session string, logged-in flag and user id, because those
 * statics outlive the test instance. Screen checks poll with await until the expected text
 * appears.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.widget.TextView;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		UrlBuilder.loginString = "";
		MyApplication.isLoggedIn = false;
		MyApplication.userId = "";
	}

	private String savedLogin() {
		// Reads the stored session from the "login" preferences and returns "" when none is saved.
		return app.top().getSharedPreferences("login", 0).getString("loginstr", "");
	}

	/** Waits until the screen shows the text (the account calls run on plain threads). */
	private void see(String text) {
		app.await(() -> app.texts().contains(text));
	}

	private AppDriver loginAs(String name, String password) {
		app.launchMain().tap("My account").tap("Login").type(1, name).type(2, password).tap("loginbtn");
		// Waits for either outcome: the login screen was left, or a dialog such as a refusal
		// appeared.
		app.await(() -> !(app.top() instanceof LoginActivity) || app.dialog() != null);
		return app;
	}

	@Test
	public void registerKeepsTheNewUsersSession() throws Exception {
		app.launchMain().tap("My account");
		see("Not logged in");
		app.tap("Register").type(1, "dave").type(2, "dave123").type(3, "13900000004").tap("regbtn");
		see("Logged in as dave");
		// The session in memory must match the one saved to preferences.
		assertEquals(UrlBuilder.loginString, savedLogin());
		JSONObject sessions = app.server.state().getJSONObject("sessions");
		// The server's sessions map ties the new session string to user id "4".
		assertEquals("4", sessions.getString(UrlBuilder.loginString));
	}

	@Test
	public void failedRegistrationSaysWhy() {
		app.launchMain().tap("My account").tap("Register").type(1, "bob").type(2, "x").tap("regbtn");
		see("The user name bob is taken");
		// A refused registration keeps the form open and sets no session.
		assertTrue(app.top() instanceof RegActivity);
		assertEquals("", UrlBuilder.loginString);
	}

	@Test
	public void loginShowsTheNameAndOpensTheShopsLoginOnlyPages() {
		loginAs("alice", "alice123");
		see("Logged in as alice");
		assertEquals("1", MyApplication.userId);
		// Back at home, a login-only shop page must now open with the user's order.
		app.back().tap("My order");
		see("Order 1001 is open");
	}

	@Test
	public void wrongPasswordIsRefused() {
		loginAs("alice", "nope");
		see("Wrong user name or password");
		assertTrue(app.top() instanceof LoginActivity);
		assertEquals("", UrlBuilder.loginString);
		// A refused login must leave both the in-memory and the saved session empty.
		assertEquals("", savedLogin());
	}

	/** Sends the form with the server down: the error names the page but not the query with the password. */
	private void failsShowingOnly(String page, String button) throws Exception {
		// The "down" maintenance flag makes the server answer 503 until it is cleared again on the
		// last line.
		app.server.state().put("maintenance", "down");
		app.tap(button).await(() -> app.texts().stream().anyMatch(t -> t.startsWith("HTTP 503")));
		// The error text must equal the base URL plus the page exactly, so a query string carrying
		// the typed password would fail the match. All screen texts are printed if it does.
		assertTrue(app.texts().toString(), app.texts().contains("HTTP 503: " + UrlBuilder.getBaseUrl(app.top(), "") + page));
		app.server.state().put("maintenance", "");
	}

	@Test
	public void aLoginOrRegistrationTheServerCannotAnswerShowsNoPassword() throws Exception {
		app.launchMain().tap("My account").tap("Login").type(1, "alice").type(2, "alice123");
		failsShowingOnly("/passport/UserLogin.html", "loginbtn");
		// Confirm closes the error dialog before the test moves on to registration.
		app.tap("Confirm").back().tap("Register").type(1, "dave").type(2, "dave123");
		failsShowingOnly("/passport/UserReg.html", "regbtn");
	}

	@Test
	public void emptyFieldsSendNothing() {
		app.launchMain().tap("My account").tap("Login").type(1, "alice").tap("loginbtn");
		assertTrue(app.top() instanceof LoginActivity);
		// With the password empty, no dialog appears and the form stays open, so no request was
		// made.
		assertEquals(null, app.dialog());
	}

	@Test
	public void logoutAsksThenShowsTheLoggedOutCentre() throws Exception {
		loginAs("bob", "bob123");
		String session = UrlBuilder.loginString;
		app.tap("Log out");
		see("Log out now?");
		app.tap("Log out");
		see("Not logged in");
		assertEquals("", UrlBuilder.loginString);
		assertEquals("", savedLogin());
		// Logging out must also delete the session on the server.
		assertFalse(app.server.state().getJSONObject("sessions").has(session));
	}

	@Test
	public void sessionIsKeptAcrossScreensAndRestarts() {
		loginAs("alice", "alice123").back().tap("My account");
		see("Logged in as alice");
		String session = savedLogin();
		// Clearing the static and rerunning onCreate shows that the session is restored from
		// preferences.
		UrlBuilder.loginString = "";
		((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
		assertEquals(session, UrlBuilder.loginString);
	}

	@Test
	public void changedUserNameShowsInTheCentre() throws Exception {
		loginAs("alice", "alice123").tap("Manage account").tap("Change user name").type(1, "alicia").tap("Save");
		app.await(() -> app.top() instanceof ManageAccountActivity);
		app.back().tap("Log out").tap("Log out");
		see("Not logged in");
		// The renamed user logs in under the new name, and then taking the existing name bob is
		// refused.
		app.tap("Login").type(1, "alicia").type(2, "alice123").tap("loginbtn");
		see("Logged in as alicia");
		app.tap("Manage account").tap("Change user name").type(1, "bob").tap("Save");
		see("The user name bob is taken");
	}

	@Test
	public void passwordChangeNeedsTheOldOne() throws Exception {
		loginAs("bob", "bob123").tap("Manage account").tap("Change password").type(1, "wrong").type(2, "new1").tap("Save");
		see("The old password is wrong");
		app.tap("Confirm").type(1, "bob123").tap("Save");
		app.await(() -> app.top() instanceof ManageAccountActivity);
		// The server must hold the new password only after the correct old one was sent.
		assertTrue(app.server.state().getJSONArray("users").toString().contains("\"userName\":\"bob\",\"password\":\"new1\""));
	}

	@Test
	public void userInfoScreenShowsTheStoredNameAndLogsOut() {
		loginAs("alice", "alice123").tap("Manage account").tap("User info");
		see("User name：alice");
		see("Password：******");
		// textView3 opens the logout choice on the user info screen.
		app.tap("textView3").tap("Log out");
		assertTrue(app.top() instanceof ManageAccountActivity);
		assertEquals("", UrlBuilder.loginString);
		app.tap("User info").tap("textView3");
		see("You are not logged in. Log in or register?");
		app.tap("Register");
		assertTrue(app.top() instanceof RegActivity);
	}

	@Test
	public void phoneMustHave11Digits() throws Exception {
		app.launchMain().tap("Phone login").tap("Get code");
		assertEquals("Enter your phone number", ShadowToast.getTextOfLatestToast());
		app.type(1, "1380000000").tap("Get code");
		assertEquals("The phone number must have 11 digits", ShadowToast.getTextOfLatestToast());
		// Neither invalid number may make the server issue a code.
		assertEquals(0, app.server.state().getJSONObject("smsCodes").length());
	}

	@Test
	public void issuedCodeLogsInAndTheButtonCountsDown() throws Exception {
		app.launchMain().tap("Phone login");
		// The 60 s countdown runs on its own thread here, so the test need not wait for it.
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		TextView button = (TextView) AppDriver.find(app.window(), "Get code");
		app.type(1, "13800000003").tap("Get code");
		// The regex matches "Resend in 50 s" to "Resend in 59 s", which shows that the countdown
		// started.
		app.await(() -> button.getText().toString().matches("Resend in 5?\\d s"));
		assertFalse(button.isEnabled());
		app.await(() -> app.server.state().optJSONObject("smsCodes").has("13800000003"));
		// The real code is read from the server state so that the second attempt succeeds.
		String code = app.server.state().getJSONObject("smsCodes").getString("13800000003");
		app.type(2, "000000").tap("Login");
		see("Wrong phone number or code");
		app.tap("OK").type(2, code).tap("Login");
		see("Welcome, carol");
		assertEquals("3", MyApplication.userId);
	}

	@Test
	public void myPagesNeedLogin() {
		app.launchMain().tap("Phone login").tap("My page");
		// Before login, a toast blocks the page.
		assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		app.type(1, "13800000003").tap("Get code").type(2, "123456").tap("Login");
		see("Welcome, carol");
		app.tap("OK").tap("My centre");
		see("Logged in as carol");
	}
}
