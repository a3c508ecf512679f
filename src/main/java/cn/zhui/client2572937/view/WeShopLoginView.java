/*
 * Builds a vertical login form in code: a phone field, a numeric code field and four buttons, each
 * wired to a listener that is handed this view. The view holds no logic of its own. Listeners
 * reach its fields through the static accessors below, which take the view as an argument instead
 * of working on this.
 */
package cn.zhui.client2572937.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.LoginButtonClickListener;
import unnamed.LoginByPhoneClickListener;
import unnamed.PhoneCodeClickListener;
import unnamed.LoginClickListener3;
import unnamed.NoOpDialogListener;

/**
 * Phone login: the phone number and the SMS code, "Get code" (with its 60 s countdown), Login, and
 * the "my" pages that need a login.
 */
public final class WeShopLoginView extends LinearLayout {

	private final BaseActivity activity;
	/**
	 * Created with the Looper of the thread that builds the view, so work posted here runs back on
	 * that thread.
	 */
	private final Handler handler = new Handler();
	private final EditText phoneEdit;
	private final EditText codeEdit;
	/**
	 * The only button kept in a field, so listeners can reach it later through getCountdownButton.
	 * The other buttons are locals and can't be reached after construction.
	 */
	private final Button countdownButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		setPadding(16, 16, 16, 16);
		activity.setTitleText(activity.getString(R.string.phone_login), null);
		phoneEdit = new EditText(activity);
		phoneEdit.setHint(R.string.phone_hint);
		// TYPE_CLASS_PHONE brings up a dialpad-style keyboard. It shapes the keyboard only and
		// does not filter text set from code.
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		addView(phoneEdit);
		codeEdit = new EditText(activity);
		codeEdit.setHint(R.string.code_hint);
		codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		addView(codeEdit);
		countdownButton = new Button(activity);
		countdownButton.setText(R.string.code_get);
		// Each listener receives this view and reads the fields through the static getters. The
		// order of addView calls is the on-screen order, top to bottom.
		countdownButton.setOnClickListener(new PhoneCodeClickListener(this));
		addView(countdownButton);
		Button login = new Button(activity);
		login.setText(R.string.loginbtn);
		login.setOnClickListener(new LoginByPhoneClickListener(this));
		addView(login);
		Button myPage = new Button(activity);
		myPage.setText(R.string.my_page);
		myPage.setOnClickListener(new LoginButtonClickListener(this));
		addView(myPage);
		Button myCentre = new Button(activity);
		myCentre.setText(R.string.my_centre);
		myCentre.setOnClickListener(new LoginClickListener3(this));
		addView(myCentre);
	}

	/** A message in a dialog with an OK button. */
	public static void showMessage(WeShopLoginView v, Context context, String message) {
		// The dialog is built on the given context, not the view's, and show() needs a context
		// that can host a window, such as an Activity.
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.app_tip).setMessage(message)
				.setPositiveButton(R.string.ok, new NoOpDialogListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopLoginView v) {
		return v.activity;
	}

	public static EditText getPhoneEdit(WeShopLoginView v) {
		return v.phoneEdit;
	}

	public static EditText getCodeEdit(WeShopLoginView v) {
		return v.codeEdit;
	}

	/**
	 * Returned as TextView, the Button's superclass, so callers can change its text and state
	 * without the Button type.
	 */
	public static TextView getCountdownButton(WeShopLoginView v) {
		return v.countdownButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView v) {
		// Looked up from the activity on every call rather than cached. Nothing in this class
		// keeps a reference to it.
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static Handler getHandler(WeShopLoginView v) {
		return v.handler;
	}
}
