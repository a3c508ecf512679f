package cn.zhui.client2572937;

import android.os.Bundle;
import android.view.ViewGroup;
import unnamed.RegView;

/** Registration (RegView); closes with RESULT_OK once the new user's session is kept. */
public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootLayout.addView(new RegView(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
