/*
 * Builds the user centre from a loaded UserInfo and copies its login state into MyApplication's
 * static fields. The buttons carry tags that onClick dispatches on: null for Log out, an activity
 * class for Login and Register, and an ActionItem for each centre action. Logging out asks for
 * confirmation and then runs UserLogoutTask on a new thread, whose answer arrives at onLoggedOut.
 * A success there clears the stored login and calls reload. reload removes this view from the
 * activity's root layout and starts a UserInfoLoadTask that fills the same root layout again.
 */
package cn.zhui.client2572937.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.LoginActivity;
import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.RegActivity;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.ActivityResultListener;
import unnamed.UrlBuilder;
import unnamed.UserInfo;
import unnamed.UserInfoLoadTask;
import unnamed.UserLogoutTask;

/**
 * The user centre (wsusercenter): who is logged in with Log out, or Login and Register for a guest,
 * then the centre's actions. A login, registration or logout, or a return from Manage account, shows the centre anew.
 */
public final class UserInfoView extends LinearLayout implements View.OnClickListener, DialogInterface.OnClickListener, ActivityResultListener {

	/**
	 * Request code for the Login and Register screens, so onActivityResult can pick out their
	 * results.
	 */
	private static final int REQUEST = 60234;
	private BaseActivity activity;
	private String plusParams;

	public UserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Padding is given in raw pixels, not density-independent units.
		setPadding(16, 16, 16, 16);
	}

	public final void bind(BaseActivity activity, UserInfo info, String plusParams) {
		this.activity = activity;
		this.plusParams = plusParams;
		activity.setTitleText(activity.getString(R.string.userinfo), null);
		activity.activityResultListener = this;
		// Other screens read these statics, so they take the login state of whatever centre was
		// bound last.
		MyApplication.isLoggedIn = info.isLoggedIn;
		MyApplication.userId = info.userId;
		MyApplication.userName = info.userName;
		TextView name = new TextView(activity);
		name.setText(info.isLoggedIn ? activity.getString(R.string.logged_in_as) + info.userName : activity.getString(R.string.not_logged_in));
		addView(name);
		// The tag set by addButton decides what onClick does: null asks to log out, a Class opens
		// that screen, and an ActionItem runs it.
		if (info.isLoggedIn) {
			addButton(activity.getString(R.string.logout_btn), null);
		} else {
			addButton(activity.getString(R.string.loginbtn), LoginActivity.class);
			addButton(activity.getString(R.string.submit_regis), RegActivity.class);
		}
		// A null actions list throws here; an empty one adds no action buttons.
		for (ActionItem item : info.actions) {
			addButton(item.label, item);
		}
	}

	private void addButton(String label, Object tag) {
		Button button = new Button(activity);
		button.setText(label);
		button.setTag(tag);
		button.setOnClickListener(this);
		addView(button);
	}

	/** Log out asks first; Login and Register open their screen; an action runs. */
	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		// Only the Log out button has a null tag, so only it reaches the confirmation dialog.
		if (tag == null) {
			new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.app_tip).setMessage(R.string.logout_sure)
					.setPositiveButton(R.string.logout_btn, this).setNegativeButton(R.string.cancel, null).show();
		} else if (tag instanceof ActionItem) {
			ActionRunner.execute(activity, (ActionItem) tag, null);
		} else {
			// Any tag that is neither null nor an ActionItem is taken to be a Class; bind only
			// sets LoginActivity and RegActivity. The screen opens with isExtends set to true.
			activity.startActivityForResult(new Intent(activity, (Class<?>) tag).putExtra("isExtends", true), REQUEST);
		}
	}

	/** The logout confirmation. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button has this listener, so which is always the positive choice. The
		// logout request runs off the UI thread.
		new Thread(new UserLogoutTask(this)).start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// && binds tighter than ||, so a Login or Register result reloads only on RESULT_OK, while
		// a Manage account result reloads whatever its resultCode is.
		if (requestCode == REQUEST && resultCode == Activity.RESULT_OK || requestCode == ActionRunner.MANAGE_ACCOUNT) {
			reload(this);
		}
	}

	/** The server's logout answer: the session is dropped here as well, and the centre shown anew. */
	public static void onLoggedOut(UserInfoView v, ActionData status) {
		// A null status is taken as a network failure and shows the network_error text; a failed
		// status shows its own message. Neither clears the login.
		if (status == null || !status.success) {
			ActionRunner.showError(v.activity, status == null ? v.activity.getString(R.string.network_error) : status.message, status);
			return;
		}
		UrlBuilder.loginString = "";
		// Empties the stored login string, user name and password in the "login" preferences;
		// commit writes them synchronously.
		v.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").putString("username", "").putString("password", "").commit();
		MyApplication.isLoggedIn = false;
		MyApplication.userId = "";
		MyApplication.userName = "";
		reload(v);
	}

	/** Loads the centre again in place of this view. */
	public static void reload(UserInfoView v) {
		// The view removes itself first, so the new centre that the load task adds to the same
		// root layout does not sit beside the old one.
		ViewGroup container = v.activity.rootLayout;
		container.removeView(v);
		new UserInfoLoadTask(v.activity, v.activity.action, v.plusParams, -1, null, v.activity.rootLayout,
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
	}
}
