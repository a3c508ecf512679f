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
	/** The services the previous driver left running. */
	private static java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> lastServices = new java.util.HashMap<>();
	private final List<Integer> requestCodes = new ArrayList<>();
	/** For each screen started for a result, the screen that gets it (its opener, or the one whose reply target it took). */
	private final List<Activity> replyTo = new ArrayList<>();
	/** The services the app has started and not stopped, by class. */
	private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();
	/** The app's startService (true) and stopService (false) calls, in order, until the driver runs them. */
	private static final List<Object[]> serviceCalls = new ArrayList<>();
	private final AtomicInteger tasks = new AtomicInteger();
	/** Intents for other apps (camera, dialer, ...); of these only the camera answers. */
	public final List<Intent> external = new ArrayList<>();
	/** The threads that ran before the app: the app's own plain threads are the others. */
	private final java.util.Set<Thread> before;

	public AppDriver() throws Exception {
		closeLast();
		serviceCalls.clear();
		server = StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
		server.reset();
		before = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());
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
		// The device's storage is mounted, its public folders (Pictures, ...) under its root.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
	}

	/** Launches an activity as the start does, then lets it settle. */
	public AppDriver launch(Intent intent) {
		stack.add(Robolectric.buildActivity(activityClass(intent), copy(intent)).setup());
		requestCodes.add(-1);
		replyTo.add(null);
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

	/**
	 * Runs what the main looper has due now and within a second, follows started and finished
	 * activities, and waits for the app's tasks and threads, until all is quiet. Later timers wait
	 * for {@link #elapse}.
	 */
	public void settle() {
		long horizon = SystemClock.uptimeMillis() + 1000;
		long quietSince = System.currentTimeMillis();
		for (long end = quietSince + 20000; System.currentTimeMillis() < end; sleep(20)) {
			if (turn(horizon)) {
				quietSince = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - quietSince > 400) {
				return;
			}
		}
	}

	/** Settles until the condition holds; fails after 10 s. */
	public void await(BooleanSupplier condition) {
		long horizon = SystemClock.uptimeMillis() + 1000;
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); sleep(20)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out; screen: " + texts());
			}
			turn(horizon);
		}
		settle();
	}

	/** Lets the app's clock run on by ms (its timers fire), as waiting on a device does, then settles. */
	public AppDriver elapse(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		settle();
		return this;
	}

	/** One turn: runs what is due, moves the clock to the next task due by the horizon; whether anything is at work. */
	private boolean turn(long horizon) {
		org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
		main.idle();
		long next = main.getNextScheduledTaskTime().toMillis();
		boolean soon = next > 0 && next <= horizon;
		if (soon) {
			main.idleFor(Duration.ofMillis(Math.max(0, next - SystemClock.uptimeMillis())));
		}
		return follow() | soon | tasks.get() > 0 | running();
	}

	/** Whether a plain thread the app started is at work (not asleep or waiting, which timers and latches do). */
	private boolean running() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			Thread.State state = thread.getState();
			if (!before.contains(thread) && !thread.isDaemon() && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
				return true;
			}
		}
		return false;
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
				Activity target = replyTo.remove(i);
				if (requestCode >= 0 && target != null && !target.isDestroyed()) {
					Intent data = shadowOf(activity).getResultIntent();
					shadowOf(target).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), data == null ? null : copy(data));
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
		return runServices() | changed;
	}

	/** Runs the services the app started or stopped, as a device does: created, then each start command; destroyed when stopped. */
	private boolean runServices() {
		boolean changed = !serviceCalls.isEmpty();
		while (!serviceCalls.isEmpty()) {
			Object[] call = serviceCalls.remove(0);
			Intent intent = (Intent) call[1];
			String name = intent.getComponent().getClassName();
			if (!(Boolean) call[0]) {
				if (services.containsKey(name)) {
					services.remove(name).destroy();
				}
				continue;
			}
			if (!services.containsKey(name)) {
				try {
					services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), copy(intent)).create());
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}
			services.get(name).withIntent(copy(intent)).startCommand(0, 1);
		}
		return changed;
	}

	/** Keeps the app's service starts and stops, in order, for the driver to run (Robolectric's own lists stay as they are); robolectric.properties names it. */
	@org.robolectric.annotation.Implements(className = org.robolectric.shadows.ShadowContextImpl.CLASS_NAME)
	public static class DeviceContext extends org.robolectric.shadows.ShadowContextImpl {
		@org.robolectric.annotation.Implementation
		@Override
		protected android.content.ComponentName startService(Intent service) {
			serviceCalls.add(new Object[] { true, new Intent(service) });
			return super.startService(service);
		}

		@org.robolectric.annotation.Implementation
		@Override
		protected boolean stopService(Intent service) {
			serviceCalls.add(new Object[] { false, new Intent(service) });
			return super.stopService(service);
		}
	}

	private void start(Activity from, Intent intent) {
		int requestCode = -1;
		if (from != null) {
			org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
			if (forResult != null && forResult.intent.filterEquals(intent)) {
				requestCode = shadowOf(from).getNextStartedActivityForResult().requestCode;
			}
		}
		// Robolectric keeps one list of started screens for all, so the screen below is taken as the one that started it.
		boolean forward = !stack.isEmpty() && requestCode < 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0;
		Activity target = top();
		if (forward) {
			// The started screen takes the reply target of the one that started it.
			requestCode = requestCodes.set(stack.size() - 1, -1);
			target = replyTo.set(stack.size() - 1, null);
		}
		if (intent.getComponent() == null) {
			external.add(intent);
			if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && requestCode >= 0) {
				camera(top(), intent);
			}
			return;
		}
		Class<? extends Activity> cls = activityClass(intent);
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			for (int i = stack.size() - 1; i >= 0; i--) {
				if (stack.get(i).get().getClass() == cls) {
					while (stack.size() > i + 1) {
						stack.remove(stack.size() - 1).pause().stop().destroy();
						requestCodes.remove(requestCodes.size() - 1);
						replyTo.remove(replyTo.size() - 1);
					}
					stack.get(i).newIntent(copy(intent)).resume();
					return;
				}
			}
		}
		Activity below = top();
		if (below != null) {
			stack.get(stack.size() - 1).pause();
		}
		stack.add(Robolectric.buildActivity(cls, copy(intent)).setup());
		requestCodes.add(requestCode);
		replyTo.add(requestCode >= 0 ? target : null);
		if (below != null && (below.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0 && (requestCode < 0 || forward)) {
			below.finish();
		}
	}

	/** The intent as the started screen gets it on a device: a copy made through a Parcel. */
	private static Intent copy(Intent intent) {
		android.os.Parcel parcel = android.os.Parcel.obtain();
		try {
			intent.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			Intent copy = Intent.CREATOR.createFromParcel(parcel);
			copy.setExtrasClassLoader(AppDriver.class.getClassLoader());
			return copy;
		} finally {
			parcel.recycle();
		}
	}

	/** The camera (another app) answers as a camera does: a small plain picture written to the output the app names, result OK. */
	private static void camera(Activity top, Intent intent) {
		android.net.Uri output = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		if (output != null) {
			Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
			picture.eraseColor(0xff808080);
			try (FileOutputStream out = new FileOutputStream(output.getPath())) {
				picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
		shadowOf(top).receiveResult(intent, Activity.RESULT_OK, null);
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

	/** Taps what shows the text (or has the id name): a view, a dialog's list row or button; "NAME#N" the N-th of them. */
	public AppDriver tap(String text) {
		java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(text);
		int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
		text = nth.matches() ? nth.group(1) : text;
		Dialog dialog = dialog();
		if (dialog instanceof AlertDialog) {
			ListView list = ((AlertDialog) dialog).getListView();
			for (int i = 0, seen = 0; list != null && i < list.getAdapter().getCount(); i++) {
				if (text.equals(String.valueOf(list.getAdapter().getItem(i))) && ++seen == n) {
					list.performItemClick(null, i, i);
					settle();
					return this;
				}
			}
		}
		List<View> all = new ArrayList<>();
		all(window(), text, all);
		View view = n == 1 ? find(window(), text) : all.size() >= n ? all.get(n - 1) : null;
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

	/** Presses the device's Back key: down and up to the top window (the showing dialog, else the top activity). */
	public AppDriver back() {
		Dialog dialog = dialog();
		android.view.Window.Callback window = dialog != null ? dialog : top();
		window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		if (dialog != null ? dialog.isShowing() : !top().isFinishing()) {
			window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		}
		settle();
		return this;
	}

	/** Back's default path ends in the activity's own finish(), as on a device (Robolectric's skips it); robolectric.properties names it. */
	@org.robolectric.annotation.Implements(Activity.class)
	public static class DeviceActivity extends org.robolectric.shadows.ShadowActivity {
		@org.robolectric.annotation.Implementation
		@Override
		protected void onBackPressed() {
			realActivity.finish();
		}
	}

	public static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (text.equals(idName(view)) || (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isClickable())) {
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

	/** The views that show the text or have the id name, in the order they are laid out. */
	private static void all(View view, String text, List<View> found) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (text.equals(idName(view)) || (view instanceof TextView && text.equals(((TextView) view).getText().toString()))) {
			found.add(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			all(((ViewGroup) view).getChildAt(i), text, found);
		}
	}

	public static String idName(View view) {
		return view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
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
		for (org.robolectric.android.controller.ServiceController<?> service : lastServices.values()) {
			try {
				service.destroy();
			} catch (RuntimeException e) {
				// already gone
			}
		}
		lastServices = services;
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
