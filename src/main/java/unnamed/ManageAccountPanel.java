/*
 * A ListView built in code. Its rows come from the manage_account_rows string array, shown with
 * the simple_spinner_item layout, and ManageAccountItemListener handles taps, given both the panel
 * and the activity.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zhui.client2572937.ManageAccountActivity;
import cn.zhui.client2572937.R;

/** The account management list: change user name, change password, login, user info. */
public final class ManageAccountPanel extends ListView {
	final ManageAccountActivity activity;

	public ManageAccountPanel(ManageAccountActivity activity) {
		super(activity);
		this.activity = activity;
		setAdapter(new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, activity.getResources().getStringArray(R.array.manage_account_rows)));
		setOnItemClickListener(new ManageAccountItemListener(this, activity));
	}
}
