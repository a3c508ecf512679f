/*
 * Keeps process-wide session state in static fields. At start it restores the saved login string,
 * makes the WeChat handle and starts the Baidu map manager, recording whether that init succeeded.
 */
package cn.zhui.client2572937;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import unnamed.InitRunnable;
import unnamed.MyGeneralListener;
import unnamed.UrlBuilder;

/** Holds the session and the SDK handles; restores the saved login at start. */
public class MyApplication extends Application {

	public static MyApplication instance;
	public static IWXAPI wxApi;
	public static boolean isLoggedIn;
	public static String userId = "";
	public static String userName = "";
	public static int cartCount;
	public boolean mapInitialized;
	private boolean initializing;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// With no saved login the string stays empty.
		UrlBuilder.loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		wxApi = new IWXAPI();
		initializing = true;
		mapInitialized = new BMapManager(this).init(new MyGeneralListener());
		// A Handler made here uses the main thread, so InitRunnable runs only after onCreate
		// returns.
		new Handler().post(new InitRunnable(this));
	}

	public static void setInitialized(MyApplication application, boolean initializing) {
		application.initializing = initializing;
	}
}
