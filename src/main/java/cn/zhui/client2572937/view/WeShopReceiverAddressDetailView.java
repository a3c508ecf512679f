/*
 * Builds a read-only view of one ReceiverInfo in setup: seven text lines in order, then Edit and
 * make-default buttons. Those buttons' listeners and the activity result handler reach the view's
 * state through the static accessors. setReceiverInfo only swaps the held address; the lines
 * change only when something writes them through the view getters.
 */
package cn.zhui.client2572937.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.AddressDetailActivityResultHandler;
import unnamed.MakeDefaultAddressClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.ModifyAddressClickListener;

/**
 * One receiver address (200004): region, street, receiver, mobile and postcode; Edit opens the
 * form (213) and the second button makes the address the default.
 */
public final class WeShopReceiverAddressDetailView extends LinearLayout {

	private BaseActivity activity;
	/**
	 * Tied to the main looper, so a post from any thread reaches the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Created in setup and handed out through getProgressDialog.
	 */
	private LoadingDialog progressDialog;
	private ReceiverInfo receiverInfo;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private TextView addressView;
	private TextView nameView;
	private TextView mobileView;
	private TextView postCodeView;

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		setPadding(16, 16, 16, 16);
	}

	public void setup(BaseActivity activity, ReceiverInfo info) {
		this.activity = activity;
		receiverInfo = info;
		activity.setTitleText(activity.getString(R.string.address_detail), null);
		progressDialog = LoadingDialog.create(activity);
		// line adds each view as it is made, so this order is the order on screen.
		provinceView = line();
		cityView = line();
		districtView = line();
		addressView = line();
		nameView = line();
		mobileView = line();
		postCodeView = line();
		// The split gives at most four parts, the last holding the rest. "P C D street" fills the
		// province, city and district views with P, C and D. With fewer than four parts, those
		// three views stay empty. The street line comes from info.address, not from the fourth
		// part.
		String[] parts = info.fullAddress.split(" ", 4);
		if (parts.length == 4) {
			provinceView.setText(parts[0]);
			cityView.setText(parts[1]);
			districtView.setText(parts[2]);
		}
		addressView.setText(info.address);
		nameView.setText(info.receiverName);
		mobileView.setText(info.mobile);
		postCodeView.setText(info.postCode);
		Button edit = new Button(activity);
		edit.setText(R.string.address_modify);
		edit.setOnClickListener(new ModifyAddressClickListener(this));
		addView(edit);
		Button makeDefault = new Button(activity);
		makeDefault.setText(R.string.address_make_default);
		makeDefault.setOnClickListener(new MakeDefaultAddressClickListener(this));
		addView(makeDefault);
		// Installed after every view exists, so a returning edit can refresh them.
		activity.activityResultListener = new AddressDetailActivityResultHandler(this);
	}

	/**
	 * Each line is 16sp text and is added to this layout as soon as it is made.
	 */
	private TextView line() {
		TextView text = new TextView(activity);
		text.setTextSize(16);
		text.setPadding(0, 6, 0, 6);
		addView(text);
		return text;
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	/**
	 * Replaces only the held address; no line is redrawn here.
	 */
	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
		view.receiverInfo = info;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return view.districtView;
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
		return view.addressView;
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView view) {
		return view.nameView;
	}

	public static TextView getMobileView(WeShopReceiverAddressDetailView view) {
		return view.mobileView;
	}

	public static TextView getPostCodeView(WeShopReceiverAddressDetailView view) {
		return view.postCodeView;
	}
}
