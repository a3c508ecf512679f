package cn.zhui.client2572937;

import android.os.Bundle;
import android.view.ViewGroup;
import unnamed.AccountInfoView;

/** The stored account (AccountInfoView): user name, and log out or log in. */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootLayout.addView(new AccountInfoView(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
