package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer while started and reports a shake to the page's player: an
 * acceleration above twice gravity, at most once a second.
 */
public final class ShakeDetector implements SensorEventListener {

	/** A shake is an acceleration above this many times gravity. */
	static final float THRESHOLD = 2f;
	/** Shakes closer together than this (ns) count as one. */
	static final long INTERVAL = 1000000000L;

	private final SensorManager sensorManager;
	private final ShakeSoundPlayer player;
	private long lastShake = -INTERVAL;

	public ShakeDetector(Context context, ShakeSoundPlayer player) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.player = player;
	}

	/** Starts listening, when the device has an accelerometer. */
	public void start() {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		if (force > THRESHOLD && event.timestamp - lastShake >= INTERVAL) {
			lastShake = event.timestamp;
			player.shakeAndPlay();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
