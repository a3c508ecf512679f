package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Sends an account change (user name or password) and, when it succeeds, keeps a new user name in
 * prefs "login", shows the answer's message and closes the screen with RESULT_OK; a failure shows why.
 */
public final class AccountChangeTask implements Runnable {
	private final Activity activity;
	private final String url;
	private final String newName;

	public AccountChangeTask(Activity activity, String url, String newName) {
		this.activity = activity;
		this.url = url;
		this.newName = newName;
	}

	@Override
	public final void run() {
		try {
			final ApiResponse response = new ApiResponse(HttpUtil.request(activity, url, 0, false, true));
			if (!response.status.success) {
				ActionRunner.showError(activity, response.status.message, response.status);
				return;
			}
			if (newName != null) {
				activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", newName).commit();
			}
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, response.status.message, Toast.LENGTH_SHORT).show();
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				}
			});
		} catch (Exception e) {
			ActionRunner.showError(activity, e.getMessage(), null);
		}
	}
}
