package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stands in for the push host's socket service (the "socket" push engine), whose code can't be
 * had: a plain Service that starts and stops and does nothing else.
 */
public class TuisongService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
