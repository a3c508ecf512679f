package cn.zhui.client2572937;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import server.StubServer;

/**
 * Drives the app under Robolectric as a person would: starts the server stand-in and `main`,
 * follows the activities the app starts and finishes, and taps, types and reads what is shown.
 */
public final class AppDriver {

	public final StubServer server;
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** The activities the previous driver left open. */
	private static List<ActivityController<? extends Activity>> lastStack;
	private final List<Integer> requestCodes = new ArrayList<>();
	private final AtomicInteger tasks = new AtomicInteger();
	/** Intents for other apps (camera, dialer, ...), which are not run here. */
	public final List<Intent> external = new ArrayList<>();

	public AppDriver() throws Exception {
		closeLast();
		server = StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
		server.reset();
		Executor counting = command -> {
			tasks.incrementAndGet();
			AsyncTask.SERIAL_EXECUTOR.execute(() -> {
				try {
					command.run();
				} finally {
					tasks.decrementAndGet();
				}
			});
		};
		ShadowPausedAsyncTask.overrideExecutor(counting);
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(this::media);
	}

	/** Launches an activity as the start does, then lets it settle. */
	public AppDriver launch(Intent intent) {
		stack.add(Robolectric.buildActivity(activityClass(intent), intent).setup());
		requestCodes.add(-1);
		settle();
		return this;
	}

	public AppDriver launchMain() {
		return launch(new Intent(RuntimeEnvironment.getApplication(), main.class));
	}

	/** Recreates the top activity, as a rotation does. */
	public AppDriver recreate() {
		stack.get(stack.size() - 1).recreate();
		settle();
		return this;
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Runs the main looper, follows started and finished activities, until all is quiet. */
	public void settle() {
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// A task the app posts to run within a second (a short delay behind a dialog) counts as work.
			Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
			boolean soon = !next.isZero() && next.toMillis() - SystemClock.uptimeMillis() <= 1000;
			boolean busy = follow() || tasks.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle() || soon;
			if (busy) {
				quietSince = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - quietSince > 400) {
				return;
			}
			sleep(20);
		}
	}

	/** Settles until the condition holds; fails after 10 s. */
	public void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out; screen: " + texts());
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			follow();
			sleep(20);
		}
		settle();
	}

	private boolean follow() {
		boolean changed = false;
		for (int i = stack.size() - 1; i >= 0; i--) {
			Activity activity = stack.get(i).get();
			if (activity.isFinishing()) {
				changed = true;
				int requestCode = requestCodes.get(i);
				stack.remove(i).pause().stop().destroy();
				requestCodes.remove(i);
				if (requestCode >= 0 && i > 0) {
					shadowOf(stack.get(i - 1).get()).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
							shadowOf(activity).getResultIntent());
				}
				if (i > 0 && i == stack.size()) {
					stack.get(i - 1).resume();
				}
			}
		}
		for (int i = 0; i < stack.size(); i++) {
			Activity from = stack.get(i).get();
			Intent next;
			while ((next = shadowOf(from).getNextStartedActivity()) != null) {
				changed = true;
				start(from, next);
			}
		}
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			changed = true;
			start(null, next);
		}
		return changed;
	}

	private void start(Activity from, Intent intent) {
		if (intent.getComponent() == null) {
			external.add(intent);
			return;
		}
		Class<? extends Activity> cls = activityClass(intent);
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			for (int i = stack.size() - 1; i >= 0; i--) {
				if (stack.get(i).get().getClass() == cls) {
					while (stack.size() > i + 1) {
						stack.remove(stack.size() - 1).pause().stop().destroy();
						requestCodes.remove(requestCodes.size() - 1);
					}
					stack.get(i).newIntent(intent).resume();
					return;
				}
			}
		}
		int requestCode = -1;
		if (from != null) {
			org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
			if (forResult != null && forResult.intent.filterEquals(intent)) {
				requestCode = shadowOf(from).getNextStartedActivityForResult().requestCode;
			}
		}
		Activity below = top();
		if (below != null) {
			stack.get(stack.size() - 1).pause();
		}
		stack.add(Robolectric.buildActivity(cls, intent).setup());
		requestCodes.add(requestCode);
		if (below != null && (below.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0 && requestCode < 0) {
			below.finish();
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The showing dialog of the top activity, if any. */
	public Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog dialog = shown.get(i);
			if (dialog.isShowing() && dialog.getContext() != null && owner(dialog) == top()) {
				return dialog;
			}
		}
		return null;
	}

	private static Activity owner(Dialog dialog) {
		android.content.Context context = dialog.getContext();
		while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
			context = ((android.content.ContextWrapper) context).getBaseContext();
		}
		return context instanceof Activity ? (Activity) context : null;
	}

	/** The root view of the top window: the showing dialog, else the top activity. */
	public View window() {
		Dialog dialog = dialog();
		return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
	}

	/** The visible texts of the top window, list rows of a dialog included. */
	public List<String> texts() {
		List<String> texts = new ArrayList<>();
		if (top() == null) {
			return texts;
		}
		collect(window(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			if (list instanceof Spinner) {
				texts.add(String.valueOf(list.getSelectedItem()));
			}
			// Every row, laid out or not, as its adapter draws it.
			for (int i = 0; !(list instanceof Spinner) && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				collect(list.getAdapter().getView(i, null, list), texts);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** Taps what shows the text (or has the id name): a view, a dialog's list row or button. */
	public AppDriver tap(String text) {
		Dialog dialog = dialog();
		if (dialog instanceof AlertDialog) {
			ListView list = ((AlertDialog) dialog).getListView();
			for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
				if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
					list.performItemClick(null, i, i);
					settle();
					return this;
				}
			}
		}
		View view = find(window(), text);
		if (view == null) {
			throw new AssertionError("nothing shows \"" + text + "\"; screen: " + texts());
		}
		click(view);
		settle();
		return this;
	}

	/** Types into the n-th (from 1) text field of the top window. */
	public AppDriver type(int field, String text) {
		List<EditText> edits = new ArrayList<>();
		views(window(), EditText.class, edits);
		edits.get(field - 1).setText(text);
		settle();
		return this;
	}

	/** Picks the option in the spinner that offers it. */
	public AppDriver select(String option) {
		List<Spinner> spinners = new ArrayList<>();
		views(window(), Spinner.class, spinners);
		for (Spinner spinner : spinners) {
			for (int i = 0; i < spinner.getCount(); i++) {
				if (option.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
					spinner.setSelection(i);
					settle();
					return this;
				}
			}
		}
		throw new AssertionError("no spinner offers \"" + option + "\"; screen: " + texts());
	}

	public AppDriver back() {
		Dialog dialog = dialog();
		if (dialog != null) {
			dialog.onBackPressed();
		} else {
			top().onBackPressed();
		}
		settle();
		return this;
	}

	public static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		String idName = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
		if (text.equals(idName) || (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isClickable())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		return null;
	}

	public static <T extends View> void views(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				views(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}

	/** Draws the top window into a PNG file. */
	public void screenshot(String path) throws Exception {
		View root = window();
		int width = Math.max(root.getWidth(), 480);
		int height = Math.max(root.getHeight(), 800);
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
		root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xffffffff);
		root.draw(new android.graphics.Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Clicks the view, else the nearest clickable view holding it, or its row in a list or grid. */
	private static void click(View view) {
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getParent() instanceof AdapterView && !v.isClickable()) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				return;
			}
			if (v.hasOnClickListeners() || (v == view && v instanceof android.widget.CompoundButton)) {
				v.performClick();
				return;
			}
		}
		view.performClick();
	}

	/** Destroys what the previous test left open, so its screens' background loops end. */
	private void closeLast() {
		if (lastStack != null) {
			for (ActivityController<? extends Activity> controller : lastStack) {
				try {
					controller.pause().stop().destroy();
				} catch (RuntimeException e) {
					// already gone
				}
			}
		}
		lastStack = stack;
	}

	/** Picks the options-menu item with the title, as the device's menu key and a tap on it do. */
	public AppDriver menu(String title) {
		org.robolectric.fakes.RoboMenu options = new org.robolectric.fakes.RoboMenu(top());
		top().onCreateOptionsMenu(options);
		for (int i = 0; i < options.size(); i++) {
			if (title.equals(String.valueOf(options.getItem(i).getTitle()))) {
				((org.robolectric.fakes.RoboMenuItem) options.getItem(i)).click();
				settle();
				return this;
			}
		}
		throw new AssertionError("no menu item \"" + title + "\"; screen: " + texts());
	}

	/** Follows a link of the web page shown, as a tap on it in the page does (the page's WebViewClient decides). */
	public AppDriver link(String url) {
		List<android.webkit.WebView> pages = new ArrayList<>();
		views(top().getWindow().getDecorView(), android.webkit.WebView.class, pages);
		android.webkit.WebView page = pages.get(0);
		if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url)) {
			page.loadUrl(url);
		}
		settle();
		return this;
	}

	/** Robolectric's player plays a clip the stand-in serves (/media/NAME.wav) for as long as it is. */
	private org.robolectric.shadows.ShadowMediaPlayer.MediaInfo media(org.robolectric.shadows.util.DataSource source) {
		org.json.JSONObject media = server.state().optJSONObject("media");
		for (java.util.Iterator<String> names = media.keys(); names.hasNext();) {
			String name = names.next();
			String url = unnamed.ApiClient.getImageUrl(RuntimeEnvironment.getApplication(), "media/" + name + ".wav", 0, 0);
			if (org.robolectric.shadows.util.DataSource.toDataSource(url).equals(source)) {
				return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(media.optInt(name) * 1000, 200);
			}
		}
		return null;
	}

	private long jolts;

	/** Gives the device an accelerometer (Robolectric's sensor shadow); before a shake page opens. */
	public static void accelerometer() {
		android.hardware.SensorManager sensors = (android.hardware.SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
		if (sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER) == null) {
			shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
		}
	}

	/** The accelerometer reports an acceleration (m/s^2, x axis, besides gravity), a second after the last one. */
	public AppDriver jolt(float x) {
		android.hardware.SensorManager sensors = (android.hardware.SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
		android.hardware.Sensor sensor = sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
		jolts += 1000000000L;
		shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(new float[] { x, 0f, 9.81f }).setTimestamp(jolts).build());
		settle();
		return this;
	}

	/** Shakes the device hard. */
	public AppDriver shake() {
		return jolt(30f);
	}
}
