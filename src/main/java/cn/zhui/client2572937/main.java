package cn.zhui.client2572937;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import cn.zhui.client2572937.view.ActionView;
import unnamed.ActionItem;
import unnamed.ActionRunner;

/** The launcher and home screen: the server's home answer, built in place. */
public class main extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showHome();
	}

	/** Home with RELOAD builds the home screen anew. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false)) {
			showHome();
		}
	}

	private void showHome() {
		rootLayout.removeAllViews();
		action = new ActionItem();
		action.type = ActionRunner.FORM;
		ActionView view = new ActionView(this);
		rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		view.a(this, action, null, 0);
	}
}
