/*
 * Tests the options list, local settings and the CheckNewService poller with its notifications,
 * plus the update check and logout. Settings are read from and written to the app's default
 * preferences file. login() sets both static session flags, and tearDown clears them. The service
 * controller is kept in a field so that tearDown can destroy any started service, which stops
 * polling between tests. Quiet hours are written through hours() before the service starts,
 * because the service only reads them when it is started.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import java.time.Duration;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private AppDriver app;
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The name is the package name plus "_preferences", Android's default preferences file, so it
	 * is the file the settings screens use.
	 */
	private final SharedPreferences prefs = context.getSharedPreferences("cn.zhui.client2572937_preferences", 0);
	private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	/**
	 * Set only by startService(); it stays null when a test never starts the service, hence the
	 * null check in tearDown.
	 */
	private ServiceController<CheckNewService> service;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		if (service != null) {
			service.destroy();
		}
		UrlBuilder.loginString = "";
		MyApplication.isLoggedIn = false;
	}

	private void options() {
		app.launchMain().tap("Settings");
		assertTrue(app.top() instanceof OptionListActivity);
	}

	private void login() {
		UrlBuilder.loginString = "alice-session";
		MyApplication.isLoggedIn = true;
	}

	@Test
	public void homeSettingsOpensTheOptionsListWithLogoutOnlyWhenLoggedIn() {
		options();
		assertNotNull(AppDriver.find(app.window(), "Local settings"));
		assertNotNull(AppDriver.find(app.window(), "Check for updates"));
		assertNull(AppDriver.find(app.window(), "Log out"));
		login();
		// Reopens the options so the list is rebuilt with the logged-in state.
		app.back();
		options();
		assertNotNull(AppDriver.find(app.window(), "Log out"));
	}

	@Test
	public void localSettingsSwitchTheServiceAndKeepTheirValues() {
		login();
		// Start and end are the same hour; the notification asserted below shows these hours don't
		// silence it.
		hours(7, 7);
		options();
		app.tap("Local settings");
		assertTrue(app.top() instanceof LocalSettingsActivity);
		ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
		// Cleared so that getNextStartedService returns the start caused by this tap.
		shadow.clearStartedServices();
		app.tap("Background notifications");
		assertEquals(CheckNewService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		assertTrue(prefs.getBoolean("bgnotification", false));
		// Each setting's value label is the text right after its title.
		assertEquals("On", app.texts().get(app.texts().indexOf("Background notifications") + 1));
		// The started service polls at once and again after the interval, until it is stopped.
		assertEquals("4 new messages", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
		app.tap("Background notifications");
		assertEquals(CheckNewService.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
		assertFalse(prefs.getBoolean("bgnotification", true));
		// After stopping, 15 minutes pass with no new notification, which shows that polling has
		// stopped.
		notifications.cancelAll();
		app.elapse(Duration.ofMinutes(15).toMillis());
		assertEquals(0, shadowOf(notifications).size());

		// The interval is stored as the string "5", not as an int.
		app.tap("Check interval").tap("Every 5 minutes");
		assertEquals("5", prefs.getString("interval", ""));
		// a new interval restarts the polling service
		assertEquals(CheckNewService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		app.tap("Quiet hours start").tap("22").tap("Quiet hours end").tap("6").tap("Vibrate");
		// Recreating the screen shows that the values are read back from the preferences. One tap
		// on Vibrate turns it Off.
		app.recreate();
		assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("Every 5 minutes", "22:00", "6:00", "Off")));
		assertEquals("22", prefs.getString("starttime", ""));
		assertEquals("6", prefs.getString("endtime", ""));
		assertFalse(prefs.getBoolean("vibrate", true));
	}

	private void startService() {
		// startCommand(0, 1) delivers flags 0 and startId 1 to onStartCommand.
		service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
	}

	private void hours(int start, int end) {
		// Stored as strings, the form the settings screen writes. commit() writes synchronously,
		// so a service started right after reads the new values.
		prefs.edit().putString("starttime", "" + start).putString("endtime", "" + end).commit();
	}

	@Test
	public void serviceNotifiesNewMessagesOutsideQuietHoursButNotInside() throws Exception {
		login();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The quiet hours lie one hour ahead, so the current hour is outside them. At 13 this
		// gives 14 to 15, and at 23 the %24 wraps it to 0 to 1.
		hours((hour + 1) % 24, (hour + 2) % 24);
		startService();
		app.await(() -> shadowOf(notifications).size() > 0);
		Notification note = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("4 new messages", shadowOf(note).getContentText());
		// The preferences hold no vibrate value, and the notification still vibrates.
		assertTrue((note.defaults & Notification.DEFAULT_VIBRATE) != 0);

		// quiet hours that run across midnight and hold the current hour
		notifications.cancelAll();
		// The window runs across midnight and holds the current hour. At 13 it is 13 to 0; at hour
		// 0 it becomes 23 to 1.
		hours(hour == 0 ? 23 : hour, hour == 0 ? 1 : 0);
		// The service is restarted so that it reads the new hours.
		service.destroy();
		startService();
		app.settle();
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void serviceChecksAgainAfterTheIntervalAndVibratesOnlyWhenSet() throws Exception {
		login();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		hours((hour + 1) % 24, (hour + 1) % 24);
		prefs.edit().putString("interval", "5").putBoolean("vibrate", false).commit();
		startService();
		app.await(() -> shadowOf(notifications).size() > 0);
		notifications.cancelAll();
		// Four idle minutes bring no poll; one more minute completes the 5-minute interval and
		// brings the next notification.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
		app.settle();
		assertEquals(0, shadowOf(notifications).size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		app.await(() -> shadowOf(notifications).size() > 0);
		Notification note = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("4 new messages", shadowOf(note).getContentText());
		// With vibrate off, the notification's defaults lack DEFAULT_VIBRATE.
		assertEquals(0, note.defaults & Notification.DEFAULT_VIBRATE);
	}

	@Test
	public void updateCheckOffersTheNewerVersionThenSaysCurrent() throws Exception {
		options();
		app.tap("Check for updates");
		app.await(() -> app.dialog() != null);
		assertTrue(app.texts().contains("New version available：Zhui Client\nVersion：1.1\nReleased：2024-06-01"));
		app.tap("Download");
		// The download opens as an outside link, made of server_url plus the file's path.
		assertEquals(context.getString(R.string.server_url) + "/download/client-1.1.apk", app.external.get(0).getDataString());

		// Once the server's version equals the app's, the same check reports that the app is
		// current.
		app.server.state().getJSONObject("update").put("version", "1.0");
		app.tap("Check for updates");
		app.await(() -> app.dialog() != null);
		assertTrue(app.texts().contains("You have the latest version (1.0)"));
	}

	@Test
	public void updateCheckShowsAFailure() throws Exception {
		options();
		app.server.state().put("maintenance", "down");
		app.tap("Check for updates");
		app.await(() -> app.dialog() != null);
		assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.startsWith("Update check failed: HTTP 503")));
	}

	@Test
	public void logoutFromTheOptionsListEndsTheSession() throws Exception {
		login();
		options();
		OptionListActivity options = (OptionListActivity) app.top();
		app.tap("Log out").tap("OK");
		app.await(() -> options.isFinishing() || options.isDestroyed());
		assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
		// The options list finishes with result code 10099.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertFalse(MyApplication.isLoggedIn);
		assertFalse(app.server.state().getJSONObject("sessions").has("alice-session"));
		assertEquals("", UrlBuilder.loginString);
		// The stored login string is overwritten with an empty string, not removed, so the default
		// null is never returned.
		assertEquals("", context.getSharedPreferences("login", 0).getString("loginstr", null));
		// The account screen now shows the guest state.
		app.tap("My account").await(() -> app.texts().contains("Not logged in"));
	}

	@Test
	public void menuSettingsOpensTheOptionsListAndClosesTheMenu() {
		app.launchMain().tap("Menu").tap("Settings");
		assertTrue(app.top() instanceof OptionListActivity);
		// Back returns to the home screen with the menu closed; "Current window" is the menu's own
		// text.
		assertFalse(app.back().texts().contains("Current window"));
	}

	@Test
	public void logoutThatTheServerRefusesOrCannotAnswerKeepsTheList() throws Exception {
		login();
		// A session string the server doesn't know, so the server refuses the logout.
		UrlBuilder.loginString = "stale";
		options();
		app.tap("Log out").tap("OK");
		assertEquals("Logout failed", ShadowToast.getTextOfLatestToast());
		assertTrue(app.top() instanceof OptionListActivity);
		// The progress dialog must be closed after the failure.
		assertFalse(OptionListActivity.getProgressDialog((OptionListActivity) app.top()).isShowing());
		ShadowToast.reset();
		app.server.state().put("maintenance", "down");
		app.tap("Log out").tap("OK");
		assertEquals("Logout failed", ShadowToast.getTextOfLatestToast());
		// Neither failed logout cleared the local session.
		assertTrue(MyApplication.isLoggedIn);
	}
}
