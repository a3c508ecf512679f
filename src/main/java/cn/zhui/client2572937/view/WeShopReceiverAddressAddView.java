/*
 * Builds the address form in setup: a region row of three name views, four input fields, a default
 * checkbox and Save. In edit mode the ReceiverInfo from the intent prefills the fields; otherwise
 * a new one is used. The region listener, the save listener and the activity result handler read
 * and fill the form through the static accessors. The regions picked so far are kept through
 * setCityList. setup must run before any accessor, since the views are created there.
 */
package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.AddressActivityResultHandler;
import unnamed.RegionRowClickListener;
import unnamed.AddressSaveClickListener;
import unnamed.CityItem;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The address form: a new address (211; "IsFirst" when it is the user's first, which becomes the
 * default) or an edit ("IsModify" with the "ReceiverInfo", 213). The region row opens the region
 * picker; Save checks the form and submits it.
 */
public final class WeShopReceiverAddressAddView extends LinearLayout {

	/**
	 * Public and created in setup; it stays null until setup runs.
	 */
	public LoadingDialog progressDialog;
	private BaseActivity activity;
	/**
	 * Tied to the main looper, so a post from any thread runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ReceiverInfo receiverInfo;
	private ArrayList<CityItem> cityList;
	private boolean modify;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private EditText addressView;
	private EditText nameView;
	private EditText mobileView;
	private EditText postCodeView;
	private CheckBox defaultBox;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		setPadding(16, 16, 16, 16);
	}

	public void setup(BaseActivity activity, Intent intent) {
		this.activity = activity;
		modify = intent.getBooleanExtra("IsModify", false);
		// In edit mode the intent must carry a ReceiverInfo under "ReceiverInfo"; the cast assumes
		// that type.
		receiverInfo = modify ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		activity.setTitleText(activity.getString(modify ? R.string.address_edit : R.string.address_add), null);
		progressDialog = LoadingDialog.create(activity);
		LinearLayout region = new LinearLayout(activity);
		region.setPadding(0, 12, 0, 12);
		TextView label = new TextView(activity);
		label.setText(R.string.address_region);
		region.addView(label);
		// The three name views follow the label in province, city, district order. Only the
		// province view has a hint, so an empty row shows that prompt.
		provinceView = regionName(region);
		provinceView.setHint(R.string.address_region_pick);
		cityView = regionName(region);
		districtView = regionName(region);
		// The whole row is the click target, not just the name views.
		region.setOnClickListener(new RegionRowClickListener(this));
		addView(region);
		addressView = field(R.string.address_street_hint, InputType.TYPE_CLASS_TEXT);
		nameView = field(R.string.address_name_hint, InputType.TYPE_CLASS_TEXT);
		mobileView = field(R.string.address_mobile_hint, InputType.TYPE_CLASS_PHONE);
		postCodeView = field(R.string.address_postcode_hint, InputType.TYPE_CLASS_NUMBER);
		defaultBox = new CheckBox(activity);
		defaultBox.setText(R.string.address_is_default);
		// Checked when the address is already the default or when the intent marks it as the
		// user's first.
		defaultBox.setChecked(receiverInfo.isDefault || intent.getBooleanExtra("IsFirst", false));
		addView(defaultBox);
		Button save = new Button(activity);
		save.setText(R.string.save);
		save.setOnClickListener(new AddressSaveClickListener(this));
		addView(save);
		if (modify) {
			// The split gives at most four parts, and the last keeps the remainder. For example,
			// "A B C 12 Road" gives A, B, C and "12 Road". With fewer than four parts, the region
			// views stay empty. The street field is filled from address, not from the fourth part.
			String[] parts = receiverInfo.fullAddress.split(" ", 4);
			if (parts.length == 4) {
				provinceView.setText(parts[0]);
				cityView.setText(parts[1]);
				districtView.setText(parts[2]);
			}
			addressView.setText(receiverInfo.address);
			nameView.setText(receiverInfo.receiverName);
			mobileView.setText(receiverInfo.mobile);
			postCodeView.setText(receiverInfo.postCode);
		}
		// Installed last, so results from the region picker find every view already built.
		activity.activityResultListener = new AddressActivityResultHandler(this);
	}

	private TextView regionName(LinearLayout region) {
		TextView name = new TextView(activity);
		name.setPadding(12, 0, 0, 0);
		region.addView(name);
		return name;
	}

	/**
	 * Each field adds itself to this layout, so the call order in setup is the order on screen.
	 */
	private EditText field(int hint, int inputType) {
		EditText edit = new EditText(activity);
		edit.setHint(hint);
		edit.setInputType(inputType);
		addView(edit);
		return edit;
	}

	/** Shows a short message. */
	public static void showMessage(WeShopReceiverAddressAddView view, Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static ArrayList<CityItem> getCityList(WeShopReceiverAddressAddView view) {
		return view.cityList;
	}

	public static void setCityList(WeShopReceiverAddressAddView view, ArrayList<CityItem> cityList) {
		view.cityList = cityList;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return view.districtView;
	}

	public static EditText getAddressView(WeShopReceiverAddressAddView view) {
		return view.addressView;
	}

	public static EditText getNameView(WeShopReceiverAddressAddView view) {
		return view.nameView;
	}

	public static EditText getMobileView(WeShopReceiverAddressAddView view) {
		return view.mobileView;
	}

	public static EditText getPostCodeView(WeShopReceiverAddressAddView view) {
		return view.postCodeView;
	}

	/**
	 * Reads the checkbox's live state, so it reflects the user's latest toggle.
	 */
	public static boolean isDefault(WeShopReceiverAddressAddView view) {
		return view.defaultBox.isChecked();
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}
}
