/*
 * onStartCommand starts a self-rescheduling Runnable on a main-thread Handler. Each run hands the
 * network check to a new thread and then posts itself again after the interval. The check skips
 * quiet hours and asks the server for the new-message count. It notifies only when the reply's
 * status reports success and the count is above zero. Every notification uses the same id, so a
 * newer count replaces the earlier one.
 */
package cn.zhui.client2572937;

import java.util.Calendar;

import org.json.JSONObject;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import unnamed.ActionData;
import unnamed.ApiClient;
import unnamed.HttpUtil;
import unnamed.UrlBuilder;

/**
 * The "http" push engine: asks the server for new messages every `interval` minutes and, outside
 * the quiet hours (`starttime` to `endtime`, which may run across midnight), posts a notification,
 * vibrating when `vibrate` is set. The settings are read from cn.zhui.client2572937_preferences at
 * each start, so a restart takes a new interval.
 */
public class CheckNewService extends Service {

	/**
	 * Kept as strings because the preference values are strings that are parsed each time they are
	 * used.
	 */
	public static final String DEFAULT_INTERVAL = "15";
	/**
	 * By default the quiet hours run from 23:00 up to but not including 07:00, across midnight.
	 */
	public static final String DEFAULT_START = "23";
	public static final String DEFAULT_END = "7";
	/**
	 * Fixed id, so each new notification replaces the last one instead of stacking.
	 */
	static final int NOTIFICATION_ID = 1;
	private static final String CHANNEL = "messages";

	private Handler handler;
	/**
	 * Runs on the handler's thread; the check goes to its own thread because it does network I/O.
	 */
	private final Runnable poll = new Runnable() {
		@Override
		public void run() {
			new Thread(new Runnable() {
				@Override
				public void run() {
					check();
				}
			}).start();
			// The interval is read on every run, so a changed value applies from the next delay.
			// For example, "15" gives 15 * 60000 = 900000 ms.
			handler.postDelayed(this, Long.parseLong(preferences().getString("interval", DEFAULT_INTERVAL)) * 60000L);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Removing any pending run first keeps a single polling chain when the service is started
		// again.
		handler.removeCallbacks(poll);
		handler.post(poll);
		// Asks the system to recreate the service if it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// Stops further runs; a check thread that is already running still finishes.
		handler.removeCallbacks(poll);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private SharedPreferences preferences() {
		return getSharedPreferences("cn.zhui.client2572937_preferences", Context.MODE_PRIVATE);
	}

	/** Whether the hour falls in the quiet hours from start (included) to end (excluded). */
	static boolean isQuietHour(int hour, int start, int end) {
		// If start is below end, hours start to end-1 are quiet: 1 and 5 make 1 to 4 quiet. If
		// start is above end, the range wraps: 23 and 7 make 23 and 0 to 6 quiet, and 7 is not. If
		// start equals end, no hour is quiet.
		return start < end ? hour >= start && hour < end : start > end && (hour >= start || hour < end);
	}

	private void check() {
		SharedPreferences prefs = preferences();
		// The hour is local time from 0 to 23.
		if (isQuietHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Integer.parseInt(prefs.getString("starttime", DEFAULT_START)),
				Integer.parseInt(prefs.getString("endtime", DEFAULT_END)))) {
			return;
		}
		try {
			String url = UrlBuilder.getBaseUrl(this, "") + "/weshop/user/WsNewMsgCount." + UrlBuilder.extension + "?"
					+ UrlBuilder.getCommonParams(this);
			JSONObject json = new JSONObject(HttpUtil.request(this, url, 0, false, false));
			int count = json.optInt("count");
			// Both conditions are required: the status must report success and the count must be
			// positive.
			if (new ActionData(json.getJSONObject("StatusInfo")).success && count > 0) {
				notify(count, prefs.getBoolean("vibrate", true));
			}
		} catch (Exception e) {
			// A failed request or an unparsable reply is only logged; the next run is already
			// scheduled by poll.
			ApiClient.logError("CheckNewService", "new message check failed", e);
		}
	}

	private void notify(int count, boolean vibrate) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// Android 8 and later require a channel; creating it again on each notification is
		// allowed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.new_messages_channel),
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL);
		} else {
			builder = new Notification.Builder(this);
		}
		// NEW_TASK is needed because the activity is started from a service, which has no task of
		// its own.
		Intent open = new Intent(this, main.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		builder.setSmallIcon(R.drawable.icon).setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.new_messages, count)).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
		if (vibrate) {
			builder.setDefaults(Notification.DEFAULT_VIBRATE);
		}
		manager.notify(NOTIFICATION_ID, builder.build());
	}
}
