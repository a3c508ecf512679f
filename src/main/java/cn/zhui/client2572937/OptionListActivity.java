package cn.zhui.client2572937;

import java.util.ArrayList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options list (the menu bar's settings): clear cache, local settings, update check, about,
 * account, home and, when logged in, logout. Each row's action picks its listener in
 * OptionListAdapter. Logging out returns 10099 with isFromUserInfo.
 */
public class OptionListActivity extends Activity {

	public Handler handler;
	public ListView listView;
	/** Without a push engine the local settings row is left out and the rows after it keep their icons. */
	public boolean useAltIcons;
	public boolean fromUserInfo;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		String engine = getString(R.string.push_engine_type);
		useAltIcons = !engine.equals("http") && !engine.equals("socket");
		setContentView(new OptionListLayout(this, this));
	}

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialog.create(activity);
		}
		return activity.progressDialog;
	}

	/** Fills the list: one row per option, its action numbering the listener. */
	public static void setupOptions(OptionListActivity activity) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		items.add(new OptionItem(activity, activity.getString(R.string.option_clear_cache), 1));
		if (!activity.useAltIcons) {
			items.add(new OptionItem(activity, activity.getString(R.string.option_local_settings), 2));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_about), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.option_account), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.option_home), 6));
		if (MyApplication.isLoggedIn) {
			items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
		}
		activity.listView.setAdapter(new OptionListAdapter(activity, activity.getApplicationContext(), items));
	}
}
