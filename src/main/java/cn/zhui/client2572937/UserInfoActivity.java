package cn.zhui.client2572937;

import android.os.Bundle;
import android.view.ViewGroup;
import unnamed.UserInfoView2;

/** The stored account (UserInfoView2): user name, and log out or log in. */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootLayout.addView(new UserInfoView2(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
