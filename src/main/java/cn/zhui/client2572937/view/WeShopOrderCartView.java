/*
 * Builds a checkout screen in init, not in the constructor: a clickable receiver block, a list of
 * cart rows, a total line, an optional action button and a submit button. The total starts at the
 * goods total and adds each fee whose code is positive and whose value is non-empty. Each fee also
 * gets a one-element sub-row list in subItemMap and a comment object in comments, both keyed by
 * the fee's index. Receiver ids, total, comments and extra parameters are held here, and listeners
 * reach them through static accessors. A result listener holding the list's adapter is registered
 * last.
 */
package cn.zhui.client2572937.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.AddressSubmitClickListener;
import unnamed.CartActionClickListener;
import unnamed.FeeLine;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartResponse;
import unnamed.ReceiverAddressClickListener;
import unnamed.ReceiverInfoResultListener;
import unnamed.SellerComment;

/**
 * Checkout of cart lines (payload WsOrderCartConfirmInfo): the receiver, a row per seller (with a
 * comment) and its item rows with the freight line, the total, the cart's action and submit.
 */
public final class WeShopOrderCartView extends LinearLayout {

	/** One comment per seller group, by group. */
	public final ArrayList<SellerComment> comments = new ArrayList<SellerComment>();
	/** Per seller group: its sub-rows, the first being its fee line. */
	public final Map<Integer, ArrayList> subItemMap = new HashMap<Integer, ArrayList>();
	private BaseActivity activity;
	private OrderCartResponse cartInfo;
	private LoadingDialog progressDialog;
	private final Handler handler = new Handler();
	private long receiverId;
	/**
	 * Stored as int while receiverId is a long. init gives both the same receiver id.
	 */
	private int lastReceiverId;
	/**
	 * Running order total. init starts it at goodsTotal, and setTotal and addToTotal can change it
	 * later.
	 */
	private double total;
	/**
	 * Starts empty. appendSellerComment joins pieces with no separator, so any delimiter has to
	 * come from the caller.
	 */
	private String sellerComments = "";
	/**
	 * Starts empty, and this class has no setter for it.
	 */
	private String extraParams = "";
	private TextView receiverNameView;
	private TextView receiverAddressView;
	private TextView addReceiverView;
	private TextView totalView;

	/**
	 * Only sets the orientation. init must run before any accessor is used, since cartInfo and the
	 * views stay null until then.
	 */
	public WeShopOrderCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, OrderCartResponse cartInfo) {
		this.activity = activity;
		this.cartInfo = cartInfo;
		activity.setTitle(R.string.checkout_title);
		progressDialog = LoadingDialog.create(activity);
		LinearLayout receiver = new LinearLayout(activity);
		receiver.setOrientation(VERTICAL);
		receiver.setPadding(12, 12, 12, 12);
		receiver.setOnClickListener(new ReceiverAddressClickListener(this));
		receiverNameView = new TextView(activity);
		receiverAddressView = new TextView(activity);
		addReceiverView = new TextView(activity);
		addReceiverView.setText(R.string.checkout_add_receiver);
		receiver.addView(receiverNameView);
		receiver.addView(receiverAddressView);
		receiver.addView(addReceiverView);
		addView(receiver);
		if (cartInfo.receiver != null) {
			// Shows the mobile number unless it is an empty string, in which case the phone number
			// is shown instead.
			receiverNameView.setText(getResources().getString(R.string.checkout_receiver) + " " + cartInfo.receiver.receiverName + "  "
					+ (cartInfo.receiver.mobile.equals("") ? cartInfo.receiver.phone : cartInfo.receiver.mobile));
			receiverAddressView.setText(cartInfo.receiver.address);
			// With a receiver, the add prompt is hidden. Without one, the name and address lines
			// are hidden instead, so exactly one of the two states shows.
			addReceiverView.setVisibility(GONE);
			receiverId = cartInfo.receiver.id;
			// The int id widens to long for receiverId, so both fields hold the same value at this
			// point.
			lastReceiverId = cartInfo.receiver.id;
		} else {
			receiverNameView.setVisibility(GONE);
			receiverAddressView.setVisibility(GONE);
		}
		// Example: goodsTotal 100.00 with fees (code 1, value "8.00") and (code 0, value "5.00")
		// gives a total of 108.00, because only the first fee has a positive code.
		total = cartInfo.goodsTotal;
		for (int i = 0; i < cartInfo.fees.size(); i++) {
			OrderCartResponse.Fee fee = cartInfo.fees.get(i);
			FeeLine line = new FeeLine(this);
			line.id = fee.id;
			line.label = fee.label;
			line.value = fee.value;
			// A raw list holding one FeeLine. addSubItems casts each element back to FeeLine.
			ArrayList sub = new ArrayList();
			sub.add(line);
			// Keyed by the fee index i, so entry i in subItemMap and in comments both belong to
			// fee i.
			subItemMap.put(i, sub);
			SellerComment comment = new SellerComment(this);
			comment.position = i;
			comments.add(comment);
			// A non-numeric value makes parseDouble throw NumberFormatException and stops init
			// partway through.
			if (fee.code > 0 && fee.value.length() > 0) {
				total += Double.parseDouble(fee.value);
			}
		}
		OrderCartAdapter adapter = new OrderCartAdapter(this, cartInfo.rows, activity);
		ListView list = new ListView(activity);
		// Lets focusable views inside list rows take focus instead of the row itself.
		list.setItemsCanFocus(true);
		list.setAdapter(adapter);
		addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		totalView = new TextView(activity);
		totalView.setId(R.id.checkout_total);
		totalView.setTextSize(18);
		// %.2f formats with the device's default locale, so 108.0 shows as 108.00, or with a comma
		// separator on some locales.
		totalView.setText(getCurrencySymbol(this) + String.format("%.2f", total));
		addView(totalView);
		// The extra button is added only when the response carries an action item.
		if (cartInfo.actionItem != null) {
			Button action = new Button(activity);
			action.setText(cartInfo.actionItem.label);
			action.setOnClickListener(new CartActionClickListener(this));
			addView(action);
		}
		Button submit = new Button(activity);
		submit.setText(R.string.checkout_submit);
		submit.setOnClickListener(new AddressSubmitClickListener(this));
		addView(submit);
		// Set last, after the adapter exists, so the listener holds the same adapter the list
		// uses.
		activity.activityResultListener = new ReceiverInfoResultListener(this, adapter);
	}

	/** Shows a group's sub-rows (its fee line: label and amount) under its last item row. */
	public void addSubItems(List subItems, LinearLayout layout) {
		// Clearing first means repeated calls on the same layout do not duplicate lines.
		layout.removeAllViews();
		for (Object o : subItems) {
			FeeLine line = (FeeLine) o;
			TextView text = new TextView(activity);
			// Label and value are joined by one space. For example, label Freight and value 8.00
			// give "Freight 8.00".
			text.setText(line.label + " " + line.value);
			layout.addView(text);
		}
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static OrderCartResponse getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartInfo.cartId;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static int getLastReceiverId(WeShopOrderCartView view) {
		return view.lastReceiverId;
	}

	public static void setLastReceiverId(WeShopOrderCartView view, int id) {
		view.lastReceiverId = id;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	public static TextView getAddReceiverView(WeShopOrderCartView view) {
		return view.addReceiverView;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.cartInfo.symbol;
	}

	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.cartInfo.goodsTotal;
	}

	public static double getTotal(WeShopOrderCartView view) {
		return view.total;
	}

	public static void setTotal(WeShopOrderCartView view, double total) {
		view.total = total;
	}

	public static void addToTotal(WeShopOrderCartView view, double amount) {
		view.total += amount;
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return view.totalView;
	}

	public static void appendSellerComment(WeShopOrderCartView view, String comment) {
		view.sellerComments += comment;
	}

	public static String getSellerComments(WeShopOrderCartView view) {
		return view.sellerComments;
	}

	public static String getExtraParams(WeShopOrderCartView view) {
		return view.extraParams;
	}

	public static void showMessage(WeShopOrderCartView view, Context context, String message) {
		// Shown as a short toast, unlike the OK dialogs the other screens use.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
