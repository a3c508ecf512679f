package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu location SDK's client, as a device: once started, each requestLocation()
 * delivers (on the main thread) the fix of the app's string setting "location_fix",
 * "latitude,longitude,radius,heading"; with no such setting there is no fix.
 */
public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public LocationClientOption getLocOption() {
		return option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	/** 0 when a fix is on its way, 1 when the client is not started, 6 when the device has no fix. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		int id = context.getResources().getIdentifier("location_fix", "string", context.getPackageName());
		if (id == 0) {
			return 6;
		}
		String[] parts = context.getString(id).split(",");
		final BDLocation fix = new BDLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3]));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (started) {
					for (BDLocationListener listener : listeners) {
						listener.onReceiveLocation(fix);
					}
				}
			}
		});
		return 0;
	}
}
