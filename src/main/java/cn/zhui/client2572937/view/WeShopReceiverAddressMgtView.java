package cn.zhui.client2572937.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.AddressLoader;
import unnamed.AddressMgtActivityResultHandler;
import unnamed.AddressViewInitializer;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfoResponse;

/**
 * The address book (type 210): the user's receivers, each to pick (back to checkout, 10002) or to
 * open in detail; "Add address" opens the form, and an add or a change (10003) reloads the list.
 */
public final class WeShopReceiverAddressMgtView extends LinearLayout {

	private BaseActivity activity;
	private ReceiverInfoResponse receiverInfo;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog loadingDialog;
	private Button addButton;
	private ListView listView;

	public WeShopReceiverAddressMgtView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
	}

	/** Shows the given receivers; without them (opened from home or the user centre) loads them. */
	public void setup(BaseActivity activity, ReceiverInfoResponse info) {
		this.activity = activity;
		activity.setTitleText(activity.getString(R.string.address_book), null);
		loadingDialog = LoadingDialog.create(activity);
		addButton = new Button(activity);
		addButton.setText(R.string.address_add);
		addView(addButton);
		listView = new ListView(activity);
		addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		receiverInfo = info == null ? new ReceiverInfoResponse() : info;
		activity.activityResultListener = new AddressMgtActivityResultHandler(this);
		handler.post(new AddressViewInitializer(this));
		if (info == null) {
			refresh(this);
		}
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static ReceiverInfoResponse getReceiverInfo(WeShopReceiverAddressMgtView view) {
		return view.receiverInfo;
	}

	/**
	 * Replaces the receivers. The loader calls this on its worker thread, so the new list is put in
	 * place on the main thread, before the redraw that refreshList posts after it.
	 */
	public static void setReceiverInfo(final WeShopReceiverAddressMgtView view, final ReceiverInfoResponse info) {
		view.handler.post(() -> view.receiverInfo = info);
	}

	/** Loads the receivers again from the server, on a worker thread. */
	public static void refresh(WeShopReceiverAddressMgtView view) {
		new Thread(new AddressLoader(view)).start();
	}

	/** Redraws the list from the current receivers. */
	public static void refreshList(final WeShopReceiverAddressMgtView view) {
		view.handler.post(() -> ((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged());
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressMgtView view) {
		return view.loadingDialog;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}
}
