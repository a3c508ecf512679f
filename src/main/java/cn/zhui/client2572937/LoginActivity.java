package cn.zhui.client2572937;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import unnamed.LoginView;

/** Username and password login (LoginView); closes with RESULT_OK once the session is kept. */
public class LoginActivity extends BaseActivity {

	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootLayout.addView(new LoginView(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
