/*
 * Builds a shipment-tracking screen: a back button that finishes the host activity, a row of
 * option buttons, a text view and a list backed by a LogisticAdapter. Construction ends by showing
 * a progress dialog and clicking the first option button, so the first load goes through the same
 * LogisticRefreshListener that a tap would use. The date fields, date format, handler and adapter
 * are shared with that listener and the adapter through static accessors that take the view. This
 * class only stores the date fields and never reads them.
 */
package cn.zhui.client2572937.view;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionItem;
import unnamed.LogisticDismissDialogListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticItem;
import unnamed.LogisticRefreshListener;

/**
 * Shipment tracking: the tracking options (the opening action's), the time since the shipment
 * started, and the events under date labels (today, yesterday, MM-dd), the newest highlighted.
 */
public final class WeShopLogisticView extends LinearLayout {

	private final BaseActivity hostActivity;
	private final ProgressDialog progressDialog;
	private final Handler uiHandler = new Handler();
	/**
	 * Locale.US keeps digits and field parsing independent of the device locale. SimpleDateFormat
	 * is not thread-safe, so this one instance should stay on one thread.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	/**
	 * Starts at 0, like lastMonth and lastDay, and changes only through the static setters.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;
	private final LogisticAdapter logisticAdapter;
	private final TextView elapsedView;
	private final LinearLayout optionLayout;

	public WeShopLogisticView(BaseActivity activity) {
		super(activity);
		hostActivity = activity;
		setOrientation(VERTICAL);
		Button back = new Button(activity);
		back.setText(R.string.order_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hostActivity.finish();
			}
		});
		addView(back);
		optionLayout = new LinearLayout(activity);
		addView(optionLayout);
		elapsedView = new TextView(activity);
		addView(elapsedView);
		ListView list = new ListView(activity);
		// The adapter gets this view and a fresh, empty list, so the list shows no rows when first
		// laid out.
		logisticAdapter = new LogisticAdapter(this, activity, new ArrayList<LogisticItem>());
		list.setAdapter(logisticAdapter);
		// Height 0 with weight 1 gives the list all the vertical space left after the back button,
		// option row and text.
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		progressDialog = LoadingDialog.create(activity);
		List<ActionItem> options = new ArrayList<ActionItem>();
		// The list holds only the activity's current action, so the option row gets exactly one
		// button.
		options.add(activity.action);
		showOptions(options, optionLayout);
		// The dialog is shown before the click below, so it is already visible when the first load
		// is triggered.
		progressDialog.show();
		// Child 0 exists because showOptions adds one button per option and the list holds one.
		// performClick runs that button's listener just as a tap would.
		optionLayout.getChildAt(0).performClick();
	}

	/** One button per option; the chosen one stands out. */
	public void showOptions(List items, ViewGroup layout) {
		// Old buttons are removed first, so calling this again replaces the row instead of
		// appending to it.
		layout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			// The raw List is cast element by element, so an entry that is not an ActionItem
			// throws ClassCastException here.
			ActionItem item = (ActionItem) items.get(i);
			Button button = new Button(hostActivity);
			button.setText(item.label);
			button.setTextColor(item.selected ? Color.WHITE : Color.DKGRAY);
			// A selected option gets white text on rgb(200, 150, 40) (0xc8, 0x96, 0x28). Any other
			// option gets dark gray text on light gray.
			button.setBackgroundColor(item.selected ? Color.rgb(0xc8, 0x96, 0x28) : Color.LTGRAY);
			// Each listener receives the whole option list along with its own item.
			button.setOnClickListener(new LogisticRefreshListener(this, items, item));
			layout.addView(button);
		}
	}

	public static BaseActivity getHostActivity(WeShopLogisticView view) {
		return view.hostActivity;
	}

	public static ProgressDialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(WeShopLogisticView view) {
		return view.uiHandler;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static int getLastYear(WeShopLogisticView view) {
		return view.lastYear;
	}

	public static void setLastYear(WeShopLogisticView view, int year) {
		view.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView view) {
		return view.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView view, int month) {
		view.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView view) {
		return view.lastDay;
	}

	public static void setLastDay(WeShopLogisticView view, int day) {
		view.lastDay = day;
	}

	public static LogisticAdapter getLogisticAdapter(WeShopLogisticView view) {
		return view.logisticAdapter;
	}

	public static TextView getElapsedView(WeShopLogisticView view) {
		return view.elapsedView;
	}

	public static ViewGroup getOptionLayout(WeShopLogisticView view) {
		return view.optionLayout;
	}

	public static void showMessage(WeShopLogisticView view, BaseActivity activity, String message) {
		// Unlike the login screen's dialog, this one has no icon or title, and its OK label comes
		// from the platform's android.R.string.ok.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new LogisticDismissDialogListener(view)).show();
	}
}
