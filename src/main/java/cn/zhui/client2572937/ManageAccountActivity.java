/*
 * Shows account management: after the base setup it sets the title and fills the base root layout
 * with a ManageAccountPanel stretched on both axes.
 */
package cn.zhui.client2572937;

import android.os.Bundle;
import android.view.ViewGroup;
import unnamed.ManageAccountPanel;

/** The account management list (ManageAccountPanel). */
public class ManageAccountActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(getString(R.string.manage_account), null);
		rootLayout.addView(new ManageAccountPanel(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
