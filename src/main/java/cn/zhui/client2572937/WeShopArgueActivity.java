/*
 * Builds the dispute form in code: a title taken from the order's ActionItem, a text field for the
 * problem, then Submit and Close buttons. Both click listeners are given this activity and reach
 * its private state only through the static getters below. onCreate therefore has to set the item,
 * the field and the loading dialog before any click can reach those listeners.
 */
package cn.zhui.client2572937;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import unnamed.ActionItem;
import unnamed.ArgueSubmitClickListener;
import unnamed.CloseArgueClickListener;
import unnamed.LoadingDialog;

/** Raise a dispute on an order: the problem in words, sent with the order's parameters. */
public class WeShopArgueActivity extends Activity {

	private ActionItem actionItem;
	private EditText messageEdit;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "ActionItem" extra holds the order's action; its label becomes the form's title
		// line.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(actionItem.label);
		layout.addView(title);
		messageEdit = new EditText(this);
		messageEdit.setHint(R.string.argue_hint);
		layout.addView(messageEdit);
		Button submit = new Button(this);
		submit.setText(R.string.argue_submit);
		submit.setOnClickListener(new ArgueSubmitClickListener(this));
		layout.addView(submit);
		Button close = new Button(this);
		close.setText(R.string.argue_close);
		close.setOnClickListener(new CloseArgueClickListener(this));
		layout.addView(close);
		setContentView(layout);
		// Created once here, so every caller of getProgressDialog gets the same dialog instance.
		progressDialog = LoadingDialog.create(this);
	}

	/**
	 * Static accessors let the listener classes read this screen's private fields without
	 * subclassing it.
	 */
	public static ActionItem getActionItem(WeShopArgueActivity activity) {
		return activity.actionItem;
	}

	public static EditText getMessageEdit(WeShopArgueActivity activity) {
		return activity.messageEdit;
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}
}
