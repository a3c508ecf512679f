/*
 * Tests the form screen, its result dialogs, the login check and the order flow against the
 * driver's fake server. setUp builds a fresh AppDriver per test and tearDown clears the static
 * login string and logged-in flag, because those statics outlive a test and would otherwise carry
 * a session into the next. Form tests type into fields by index, pick spinner entries and tap
 * labelled views, then check the dialog text and the newest entry in the server's submissions
 * list. Some tests reach into ActionView through static accessors to flip its ready flag or read
 * its checked values.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import cn.zhui.client2572937.component.AlertDialogActivity;
import cn.zhui.client2572937.view.ActionView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.CheckedValue;
import unnamed.LoginCheckTask;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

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

	/**
	 * First ActionView under the top window; throws if the top screen holds no form.
	 */
	private ActionView form() {
		List<ActionView> views = new ArrayList<>();
		AppDriver.views(app.top().getWindow().getDecorView(), ActionView.class, views);
		return views.get(0);
	}

	/**
	 * Values of the newest submission, the last element of the server's submissions array.
	 */
	private JSONObject lastSubmission() throws Exception {
		org.json.JSONArray all = app.server.state().getJSONArray("submissions");
		return all.getJSONObject(all.length() - 1).getJSONObject("values");
	}

	@Test
	public void formSendsItsFieldsAndTheResultDialogClosesIt() throws Exception {
		// type takes a field index, 1 for the name and 2 for the comment; Fast and Cheap are
		// checkboxes whose values join into "1,11," in the reply, while province and city are left
		// unchanged and arrive as gd and gz.
		app.launchMain().tap("Feedback").type(1, "Bob").type(2, "Nice").select("Goods").tap("Fast").tap("Cheap").tap("Send");
		assertTrue(app.texts().contains("Received name: Bob, comment: Nice, topic: goods, province: gd, city: gz, tags: 1,11,"));
		// Confirm dismisses the result dialog and leaves the form showing, its heading first among
		// the texts.
		app.tap("Confirm");
		assertEquals("Tell us what you think", app.texts().get(0));
		assertEquals("Bob", lastSubmission().getString("name"));
	}

	@Test
	public void catalogSpinnerRefillsTheNextOneOrToastsTheFailure() {
		// Picking a province refills the city spinner from the catalog, Beijing giving Dongcheng;
		// a pick the server cannot resolve only toasts the error and leaves the previous cities in
		// place.
		app.launchMain().tap("Feedback").select("Beijing");
		assertTrue(app.texts().contains("Dongcheng"));
		app.select("Overseas");
		assertEquals("No such catalog entry", ShadowToast.getTextOfLatestToast());
		assertTrue(app.texts().contains("Dongcheng"));
	}

	@Test
	public void catalogPickLeavesTheUiThreadWhileTheServerAnswers() {
		app.launchMain().tap("Feedback");
		List<Spinner> spinners = new ArrayList<>();
		AppDriver.views(app.window(), Spinner.class, spinners);
		Spinner province = spinners.get(1), city = spinners.get(2);
		// The listener is called directly and not settled, so the city spinner still holds the old
		// Guangzhou list; only after settle() lets the background lookup finish does Dongcheng
		// appear, showing the lookup does not block the UI thread.
		province.getOnItemSelectedListener().onItemSelected(province, null, 1, 1);
		assertEquals("Guangzhou", city.getItemAtPosition(0));
		app.settle();
		assertEquals("Dongcheng", city.getItemAtPosition(0));
	}

	@Test
	public void checkboxesKeepOneValueStringPerField() {
		// The second tap on Fast turns it off, leaving Cheap (value 11) in the first field and
		// Phone in the contact field; each field keeps a single comma-terminated string, so two
		// fields give two entries.
		app.launchMain().tap("Feedback").tap("Fast").tap("Cheap").tap("Phone").tap("Fast");
		ArrayList<?> values = ActionView.getCheckedValues(form());
		assertEquals(2, values.size());
		assertEquals("11,", ((CheckedValue) values.get(0)).value);
		assertEquals("contact", ((CheckedValue) values.get(1)).name);
		assertEquals("phone,", ((CheckedValue) values.get(1)).value);
	}

	@Test
	public void commentIsCutAt140AndTheCounterTurnsRed() {
		// 150 characters are typed but the field keeps 140, and the counter, found by its
		// "140/140" text, turns red at the limit.
		app.launchMain().tap("Feedback").type(2, "x".repeat(150));
		List<EditText> edits = new ArrayList<>();
		AppDriver.views(app.window(), EditText.class, edits);
		assertEquals(140, edits.get(1).getText().length());
		TextView counter = (TextView) AppDriver.find(app.window(), "140/140");
		assertEquals(Color.RED, counter.getCurrentTextColor());
	}

	@Test
	public void photoIsTakenSentAndCleared() throws Exception {
		// With storage removed the photo action shows an error naming the state; once mounted it
		// starts an IMAGE_CAPTURE intent whose output extra gives the file path, and the panel
		// icon gets a drawable.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		app.launchMain().tap("Feedback").tap("action_panel");
		assertTrue(app.texts().toString(), app.texts().contains("Storage not available: removed"));
		app.back();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app.tap("action_panel");
		Intent capture = app.external.get(0);
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
		File photo = new File(((android.net.Uri) capture.getParcelableExtra("output")).getPath());
		ImageView icon = app.top().findViewById(R.id.action_panel_icon);
		assertTrue(icon.getDrawable() != null);
		app.tap("Send");
		// The server records the photo as its byte length, so the sent size must match the file's;
		// after Clear the panel button is hidden and the next submission has no photo field.
		assertEquals(photo.length() + " bytes", lastSubmission().getString("photo"));
		app.tap("Confirm").tap("Clear");
		assertEquals(View.GONE, app.top().findViewById(R.id.action_panel_button).getVisibility());
		app.tap("Send");
		assertFalse(lastSubmission().has("photo"));
	}

	@Test
	public void resultBeforeTheFormIsReadyWaitsForIt() throws Exception {
		app.launchMain().tap("Feedback");
		ActionView view = form();
		// While the form is not ready, an incoming file result is held: the view marks itself
		// waiting and shows its picker; once ready, a result is applied at once and the selected
		// view shows the file name.
		ActionView.setReady(view, false);
		new ActivityResultHandler(view).onActivityResult(3, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("file:///sdcard/a.txt")));
		assertTrue(ActionView.isWaiting(view));
		assertEquals(View.VISIBLE, ActionView.getPickerView(view).getVisibility());
		ActionView.setReady(view, true);
		new ActivityResultHandler(view).onActivityResult(3, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("file:///sdcard/b.txt")));
		assertEquals("b.txt", ((TextView) ActionView.getSelectedView(view)).getText().toString());
	}

	@Test
	public void formKeepsItsInputOnRotation() {
		// recreate() stands in for rotation; the typed name and the chosen spinner entry must both
		// survive it.
		app.launchMain().tap("Feedback").type(1, "Bob").select("Goods").recreate();
		List<EditText> edits = new ArrayList<>();
		AppDriver.views(app.window(), EditText.class, edits);
		assertEquals("Bob", edits.get(0).getText().toString());
		assertTrue(app.texts().contains("Goods"));
	}

	/** The home form (action 0) loading itself in the home screen's root, as a form screen without its answer does. */
	private AppDriver homeForm() {
		main home = (main) app.top();
		ActionItem action = new ActionItem();
		action.type = unnamed.ActionRunner.FORM;
		ActionView view = new ActionView(home);
		home.rootLayout.addView(view);
		// settle() lets the form's load finish, so its error or answer dialog is already showing
		// when the driver is returned for chaining.
		view.setup(home, action, null, 0);
		app.settle();
		return app;
	}

	@Test
	public void loadErrorOffersRetryAndLeave() throws Exception {
		app.launchMain();
		// The server's maintenance key picks the failure: "down" gives an HTTP 503 error and
		// "fail" an answer carrying its own actions; clearing it lets the next attempt succeed.
		app.server.state().put("maintenance", "down");
		homeForm();
		// Index 1 of the texts is the dialog message, after its title.
		assertTrue(app.texts().get(1).startsWith("HTTP 503"));
		app.server.state().put("maintenance", "");
		app.tap("OK");
		assertTrue(app.texts().contains("Welcome, guest"));
		app.server.state().put("maintenance", "down");
		// Cancel on the error dialog ends the home activity instead of retrying.
		homeForm().tap("Cancel");
		assertTrue(app.top() == null || app.top().isFinishing());
	}

	@Test
	public void failedAnswerOffersItsActionsRetryAndExit() throws Exception {
		app.launchMain();
		app.server.state().put("maintenance", "fail");
		homeForm();
		// The failed answer shows its message, its own action, then Retry and Exit, in that order.
		assertEquals(List.of("Closed for maintenance", "Leave a message", "Retry", "Exit"), app.texts());
		app.server.state().put("maintenance", "");
		app.tap("Retry");
		assertTrue(app.texts().contains("Welcome, guest"));
		app.server.state().put("maintenance", "fail");
		homeForm();
		app.server.state().put("maintenance", "");
		app.tap("Leave a message");
		assertEquals("Tell us what you think", app.texts().get(0));
	}

	@Test
	public void resultDialogActivityRunsItsFollowUp() {
		// This send button shows the reply in AlertDialogActivity, whose Home button returns to
		// main.
		app.launchMain().tap("Feedback").type(1, "Bob").tap("Send and go home");
		assertTrue(app.top() instanceof AlertDialogActivity);
		assertTrue(app.texts().contains("Received name: Bob"));
		app.tap("Home");
		assertTrue(app.top() instanceof main);
	}

	@Test
	public void resultDialogFollowUpsCloseKeepOrHandBackTheAnswerScreen() {
		// Each send button sets what the dialog's button does: Close returns to the note form,
		// Stay keeps the answer screen; the result delivered below must finish that screen with
		// result code 2.
		app.launchMain().tap("Leave a note").type(1, "Hi").tap("Send and close").tap("Close");
		assertEquals("Leave a note", app.texts().get(0));
		app.tap("Send and stay").tap("Stay");
		assertTrue(app.texts().contains("Received note: Hi"));
		Activity answer = app.top();
		((BaseActivity) answer).onActivityResult(60234, 6, null);
		assertTrue(answer.isFinishing());
		assertEquals(2, shadowOf(answer).getResultCode());
	}

	@Test
	public void guestOrderAsksForLoginAndOffersItsAction() {
		// Without a session, My order opens a login prompt in AlertDialogActivity whose extra
		// action leads to the feedback form.
		app.launchMain().tap("My order");
		assertTrue(app.top() instanceof AlertDialogActivity);
		assertTrue(app.texts().contains("Please log in first"));
		app.tap("Leave a message");
		assertEquals("Tell us what you think", app.texts().get(0));
	}

	@Test
	public void loginCheckFillsTheSessionAndTheCartBadge() {
		// The static login string acts as the session; LoginCheckTask fetches the user, puts the
		// cart count in the badge and sets the static login flag and user name, and await polls
		// until the badge reads "2".
		UrlBuilder.loginString = "alice-session";
		app.launchMain();
		TextView badge = new TextView(app.top());
		new LoginCheckTask(app.top(), badge, true, null).execute();
		app.await(() -> "2".equals(badge.getText().toString()));
		assertTrue(MyApplication.isLoggedIn);
		assertEquals("alice", MyApplication.userName);
	}

	@Test
	public void orderIsClosedOnceThenRefused() throws Exception {
		// Closing order 1001 marks it closed on the server and returns home; a second attempt is
		// refused with a message and the order screen stays on top.
		UrlBuilder.loginString = "alice-session";
		app.launchMain().tap("My order");
		assertTrue(app.texts().contains("Order 1001 is open"));
		app.tap("Close order");
		assertTrue(app.top() instanceof main);
		assertEquals("closed", app.server.state().getJSONArray("orders").getJSONObject(0).getString("state"));
		app.tap("My order").tap("Close order");
		assertTrue(app.texts().contains("Order 1001 is already closed"));
		assertFalse(app.top() instanceof main);
	}
}
