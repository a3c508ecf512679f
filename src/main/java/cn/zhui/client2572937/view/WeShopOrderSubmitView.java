/*
 * Fetches the buy-now confirmation data on a worker thread and builds the form only after a
 * successful answer posted back to the UI thread. The money state (count, fee, freight, discount,
 * extra fee, total) and the chosen receiver's ids live here. The count, receiver, submit and
 * result listeners read and change that state through the static accessors. show sets the total
 * text once; any later total changes reach the screen only through getTotalView. Accessors that
 * read orderInfo, such as getSku, getCurrencySymbol and getDeliver, need show to have run first.
 */
package cn.zhui.client2572937.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.BuyCountClickListener;
import unnamed.ChooseReceiverClickListener;
import unnamed.HttpUtil;
import unnamed.LoadingDialog;
import unnamed.OrderSubmitInfo;
import unnamed.ReceiverClickListener;
import unnamed.ReceiverResultListener;
import unnamed.StockResponse;
import unnamed.SubmitOrderClickListener;
import unnamed.UrlBuilder;

/**
 * Buy now (action 230, "?ItemID&SkuID&BuyCount"): the item and SKU, the count (count picker, stock
 * re-checked), the receiver (fees refetched), a comment, the total and submit.
 */
public final class WeShopOrderSubmitView extends LinearLayout {

	private BaseActivity activity;
	private OrderSubmitInfo orderInfo;
	private LoadingDialog loadingDialog;
	/**
	 * Created on the thread that constructs the view; the worker thread in bind posts its result
	 * through it.
	 */
	private final Handler handler = new Handler();
	/**
	 * The count currently chosen; show seeds it from the SKU, and the count listener changes it
	 * through setBuyCount.
	 */
	private int buyCount;
	private boolean countChanged;
	private Dialog countDialog;
	/**
	 * Both receiver ids stay 0 until show finds a receiver in the answer or a listener sets them.
	 */
	private long receiverId;
	private int regionId;
	private StockResponse stockResponse;
	private double discount;
	private double freight;
	/**
	 * show seeds both fee and freight with the server's freight; after that they are changed
	 * separately through their setters.
	 */
	private double fee;
	private double extraFee;
	/**
	 * A running amount: addToTotal and subtractFromTotal adjust it in place rather than
	 * recomputing it from the parts.
	 */
	private double total;
	/**
	 * Starts empty, not null, so reading it before any setComment call yields an empty string.
	 */
	private String comment = "";
	private TextView countView;
	private LinearLayout receiverPanel;
	private TextView receiverNameView;
	private TextView receiverPhoneView;
	private TextView receiverAddressView;
	private TextView noReceiverView;
	private TextView totalView;
	private EditText commentInput;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Loads the order form (WsOrderConfirm) for the action's item, SKU and count. */
	public void bind(final BaseActivity activity, final ActionItem action) {
		this.activity = activity;
		activity.setTitle(R.string.buy_title);
		// Shown before the thread starts and dismissed on both the success path and the failure
		// path.
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The URL is the base URL, the confirm path with its extension, the action's
					// own parameters and the common parameters, in that order. The request blocks,
					// which is why it runs on this worker thread.
					final OrderSubmitInfo info = new OrderSubmitInfo(HttpUtil.request(activity, UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderConfirm."
							+ UrlBuilder.extension + action.actionParam + UrlBuilder.getCommonParams(activity), 0, false, false));
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							// On a failed status the form is never built; only the error is shown.
							if (info.status.success) {
								show(info);
							} else {
								ActionRunner.showError(activity, info.status.message, info.status);
							}
						}
					});
				} catch (Exception e) {
					// Reached on a request or parse exception; the dialog is closed and the
					// exception's message reported.
					e.printStackTrace();
					loadingDialog.dismiss();
					ActionRunner.showError(activity, e.getMessage(), null);
				}
			}
		}).start();
	}

	private void show(OrderSubmitInfo info) {
		orderInfo = info;
		buyCount = info.sku.buyCount;
		fee = info.freight;
		freight = info.freight;
		// Total is price times count plus fee. For example, price "12.50", count 2 and freight 5
		// give 30.0. Double.parseDouble throws NumberFormatException if the amount is not numeric.
		total = Double.parseDouble(info.sku.price.amount) * info.sku.buyCount + fee;
		addView(text(info.title + "  " + info.sku.name));
		addView(text(info.symbol + info.sku.price.amount));
		// The id lets this row be found by R.id.buy_count; tapping it opens the count picker
		// through BuyCountClickListener.
		countView = text(String.valueOf(info.sku.buyCount));
		countView.setId(R.id.buy_count);
		countView.setOnClickListener(new BuyCountClickListener(this));
		addView(countView);
		receiverPanel = new LinearLayout(activity);
		receiverPanel.setOrientation(VERTICAL);
		receiverNameView = text("");
		receiverPhoneView = text("");
		receiverAddressView = text("");
		receiverPanel.addView(receiverNameView);
		receiverPanel.addView(receiverPhoneView);
		receiverPanel.addView(receiverAddressView);
		// The filled panel and the add-receiver prompt open the same chooser; only one of the two
		// is visible at a time.
		receiverPanel.setOnClickListener(new ChooseReceiverClickListener(this));
		addView(receiverPanel);
		noReceiverView = text(getResources().getString(R.string.checkout_add_receiver));
		noReceiverView.setOnClickListener(new ChooseReceiverClickListener(this));
		addView(noReceiverView);
		// With a receiver in the answer, the panel is filled, the ids are taken from it and the
		// prompt is hidden. Without one, the panel is hidden and only the prompt shows.
		if (info.receiver != null) {
			receiverNameView.setText(info.receiver.receiverName);
			receiverPhoneView.setText(info.receiver.mobile);
			receiverAddressView.setText(info.receiver.address);
			receiverId = info.receiver.id;
			regionId = info.receiver.regionId;
			noReceiverView.setVisibility(GONE);
		} else {
			receiverPanel.setVisibility(GONE);
		}
		// The address-book button appears only when the answer carries a receiver action.
		if (info.receiverAction != null) {
			Button addresses = new Button(activity);
			addresses.setText(info.receiverAction.label);
			addresses.setOnClickListener(new ReceiverClickListener(this));
			addView(addresses);
		}
		commentInput = new EditText(activity);
		commentInput.setHint(R.string.buy_comment);
		addView(commentInput);
		totalView = text("");
		totalView.setId(R.id.buy_total);
		// The total is shown with two decimals after the currency symbol, so 30.0 shows as the
		// symbol followed by 30.00.
		totalView.setText(getCurrencySymbol(this) + String.format("%.2f", total));
		addView(totalView);
		Button submit = new Button(activity);
		submit.setText(R.string.checkout_submit);
		submit.setOnClickListener(new SubmitOrderClickListener(this));
		addView(submit);
		// Installed last, once every view the result listener updates exists.
		activity.activityResultListener = new ReceiverResultListener(this);
	}

	/**
	 * Every text row shares the same padding; the caller adds the row to a layout.
	 */
	private TextView text(String value) {
		TextView view = new TextView(activity);
		view.setText(value);
		view.setPadding(12, 8, 12, 8);
		return view;
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(WeShopOrderSubmitView view) {
		return view.loadingDialog;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	public static OrderSubmitInfo getOrderInfo(WeShopOrderSubmitView view) {
		return view.orderInfo;
	}

	/**
	 * Dereferences orderInfo, so it needs show to have run.
	 */
	public static OrderSubmitInfo.Sku getSku(WeShopOrderSubmitView view) {
		return view.orderInfo.sku;
	}

	public static int getBuyCount(WeShopOrderSubmitView view) {
		return view.buyCount;
	}

	public static void setBuyCount(WeShopOrderSubmitView view, int count) {
		view.buyCount = count;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView view) {
		return view.countChanged;
	}

	public static void setCountChanged(WeShopOrderSubmitView view, boolean changed) {
		view.countChanged = changed;
	}

	public static Dialog getCountDialog(WeShopOrderSubmitView view) {
		return view.countDialog;
	}

	public static void setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.countDialog = dialog;
	}

	public static TextView getCountView(WeShopOrderSubmitView view) {
		return view.countView;
	}

	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderSubmitView view, long id) {
		view.receiverId = id;
	}

	public static int getRegionId(WeShopOrderSubmitView view) {
		return view.regionId;
	}

	public static void setRegionId(WeShopOrderSubmitView view, int id) {
		view.regionId = id;
	}

	public static LinearLayout getReceiverPanel(WeShopOrderSubmitView view) {
		return view.receiverPanel;
	}

	public static TextView getReceiverNameView(WeShopOrderSubmitView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverPhoneView(WeShopOrderSubmitView view) {
		return view.receiverPhoneView;
	}

	public static TextView getReceiverAddressView(WeShopOrderSubmitView view) {
		return view.receiverAddressView;
	}

	public static TextView getNoReceiverView(WeShopOrderSubmitView view) {
		return view.noReceiverView;
	}

	public static void setStockResponse(WeShopOrderSubmitView view, StockResponse response) {
		view.stockResponse = response;
	}

	public static double getDiscount(WeShopOrderSubmitView view) {
		return view.discount;
	}

	public static void setDiscount(WeShopOrderSubmitView view, double amount) {
		view.discount = amount;
	}

	public static double getFreight(WeShopOrderSubmitView view) {
		return view.freight;
	}

	public static void setFreight(WeShopOrderSubmitView view, double amount) {
		view.freight = amount;
	}

	public static double getFee(WeShopOrderSubmitView view) {
		return view.fee;
	}

	public static void setFee(WeShopOrderSubmitView view, double amount) {
		view.fee = amount;
	}

	public static double getExtraFee(WeShopOrderSubmitView view) {
		return view.extraFee;
	}

	public static void setExtraFee(WeShopOrderSubmitView view, double amount) {
		view.extraFee = amount;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	public static void setTotal(WeShopOrderSubmitView view, double amount) {
		view.total = amount;
	}

	/**
	 * Adds to the total without updating the text on screen; callers refresh it through
	 * getTotalView.
	 */
	public static void addToTotal(WeShopOrderSubmitView view, double amount) {
		view.total += amount;
	}

	public static void subtractFromTotal(WeShopOrderSubmitView view, double amount) {
		view.total -= amount;
	}

	public static TextView getTotalView(WeShopOrderSubmitView view) {
		return view.totalView;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return view.orderInfo.symbol;
	}

	public static EditText getCommentInput(WeShopOrderSubmitView view) {
		return view.commentInput;
	}

	public static String getComment(WeShopOrderSubmitView view) {
		return view.comment;
	}

	public static void setComment(WeShopOrderSubmitView view, String comment) {
		view.comment = comment;
	}

	public static String getDeliver(WeShopOrderSubmitView view) {
		return view.orderInfo.deliver;
	}

	public static void showMessage(WeShopOrderSubmitView view, Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
