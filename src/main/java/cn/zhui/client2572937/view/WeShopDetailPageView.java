/*
 * Builds a shop item page entirely in code inside a vertical LinearLayout: a weighted ScrollView
 * holding the banner, title, price, favourite row, share button, three tabs and their panels, then
 * a SKU panel that starts hidden, then a fixed button bar. setData must run once before anything
 * else, because every field that setTab, selectSku and the static accessors use is assigned there.
 * The static getters and setters expose this private state to the separate listener, task and
 * runnable classes wired up in setData, so those classes and this view share one set of fields.
 * Inside this class, only selectSku, setTab, dispatchTouchEvent and the nested listeners act on
 * that state.
 */
package cn.zhui.client2572937.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.MyGallery;
import cn.zhui.client2572937.component.MyRange;
import unnamed.ShopItemShareClickListener;
import unnamed.ActionItem;
import unnamed.ItemPicturesClickListener;
import unnamed.AutoSlideRunnable2;
import unnamed.DensityUtils;
import unnamed.DialogDismissListener;
import unnamed.BuyNowClickListener;
import unnamed.FavoriteClickListener;
import unnamed.FilterTypeClickListener;
import unnamed.AboutTabClickListener;
import unnamed.ImageHeightAdjuster;
import unnamed.LoadDetailTask;
import unnamed.LoadTaskStarter;
import unnamed.LoginCheckTask;
import unnamed.PageTouchListener;
import unnamed.PicturesTabClickListener;
import unnamed.PriceUpdateListener;
import unnamed.RecentItemAdapter;
import unnamed.RecentTabClickListener;
import unnamed.ShowDetailClickListener;
import unnamed.SubmitDetailClickListener;
import unnamed.AddToCartClickListener;
import unnamed.TouchListener;
import unnamed.WeShopItemInfo;

/**
 * The shop item page: banner, sliding picture gallery, price, tabs (pictures, about, recent
 * favourites), the favourite switch, and the SKU panel with the quantity picker and live total over
 * the buy, add-to-cart, cart and my-orders buttons.
 */
public final class WeShopDetailPageView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	private WeShopItemInfo itemInfo;
	/**
	 * Bound to the main looper, so runnables posted from any thread run on the UI thread. Both
	 * LoginPrompt and PostingDialog.show rely on this.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Dialog progressDialog;
	private ImageView bannerImage;
	private MyGallery gallery;
	/**
	 * Gallery sliding flags, exposed through the accessors. GalleryTouch sets touchingGallery true
	 * only during DOWN or MOVE on the gallery. It sets userScrolling true on such a touch but
	 * never back to false; only setUserScrolling clears it.
	 */
	private boolean scrollingBack;
	private boolean userScrolling;
	private boolean touchingGallery;
	private TouchListener touchListener;
	private View[] tabPanels;
	private TextView[] tabButtons;
	private ImageView favoriteIcon;
	private TextView favoriteCountView;
	private View recentLabel;
	private GridView recentGrid;
	private RecentItemAdapter recentAdapter;
	private View skuPanel;
	/**
	 * Starts true to match skuPanel, which is created GONE. Whoever shows or hides the panel must
	 * keep this flag in step through setSkuPanelHidden.
	 */
	private boolean skuPanelHidden = true;
	private TextView arrowView;
	private TextView priceView;
	private TextView totalPriceView;
	private MyRange quantityPicker;
	/**
	 * Null when the item has no SKUs. In that case getUnitPrice falls back to the item price,
	 * getSkuId returns 0 and canBuy returns false.
	 */
	private WeShopItemInfo.Sku sku;
	private TextView[] skuButtons;
	private TextView cartCountView;
	private LoginCheckTask loginCheckTask;
	private LoadDetailTask loadDetailTask;

	public WeShopDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Builds the page for the item and starts the login check / cart badge and the gallery. */
	public void setData(BaseActivity activity, ActionItem actionItem, WeShopItemInfo itemInfo) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.itemInfo = itemInfo;
		// setCancelable(false) means the back key does not close the dialog, so it stays up until
		// it is dismissed in code.
		progressDialog = new PostingDialog(activity, handler);
		progressDialog.setCancelable(false);
		WeShopItemInfo.Item item = itemInfo.item;

		ScrollView scroll = new ScrollView(activity);
		// Height 0 with weight 1 lets the scroll area take whatever height the SKU panel and the
		// bottom bar leave, which keeps those two fixed below it.
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(VERTICAL);
		scroll.addView(page);

		// With no banner pictures, bannerImage stays null, so getBannerImage can return null.
		if (itemInfo.banner.pictures.size() > 0) {
			bannerImage = new ImageView(activity);
			page.addView(bannerImage, LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(activity, 120));
			activity.imageLoader.loadImage(activity, itemInfo.banner.pictures.get(0).url, bannerImage, activity.defaultImage, 0, 0, null, 0);
			// ImageHeightAdjuster is given this view and runs on every global layout of the
			// banner.
			bannerImage.getViewTreeObserver().addOnGlobalLayoutListener(new ImageHeightAdjuster(this));
		}
		TextView title = text(item.title, 20);
		page.addView(title);
		priceView = text("", 18);
		priceView.setTextColor(Color.rgb(0xCC, 0x33, 0x00));
		page.addView(priceView);

		LinearLayout favorite = new LinearLayout(activity);
		favorite.setId(R.id.weshop_favorite);
		favorite.setGravity(Gravity.CENTER_VERTICAL);
		favoriteIcon = new ImageView(activity);
		favoriteIcon.setImageResource(item.favorited ? R.drawable.weshop_favorite_on : R.drawable.weshop_favorite_off);
		int icon = DensityUtils.dipToPx(activity, 24);
		favorite.addView(favoriteIcon, icon, icon);
		favoriteCountView = text("", 14);
		favorite.addView(favoriteCountView);
		favorite.setOnClickListener(new FavoriteClickListener(this));
		page.addView(favorite);
		// Must come after favoriteCountView is created, because it writes into that view.
		updateFavoriteCount(this);
		TextView share = button(R.string.btn_share);
		share.setOnClickListener(new ShopItemShareClickListener(this));
		page.addView(share);

		LinearLayout tabs = new LinearLayout(activity);
		// Order matters: setTab pairs tabButtons[i] with tabPanels[i], so this array must list
		// pictures, about and recent in the same order as the tabPanels array.
		tabButtons = new TextView[] { button(R.string.weshop_tab_pictures), button(R.string.weshop_tab_about), button(R.string.weshop_tab_favourites) };
		tabButtons[0].setOnClickListener(new PicturesTabClickListener(this));
		tabButtons[1].setOnClickListener(new AboutTabClickListener(this));
		tabButtons[2].setOnClickListener(new RecentTabClickListener(this));
		for (TextView tab : tabButtons) {
			// Width 0 with weight 1 splits the row evenly across the three tabs.
			tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		page.addView(tabs);

		gallery = new MyGallery(activity, null);
		gallery.setAdapter(new PictureAdapter(this));
		gallery.setOnItemClickListener(new ItemPicturesClickListener(this));
		gallery.setOnTouchListener(new GalleryTouch(this));
		// dispatchTouchEvent feeds this listener every touch on the page before the children see
		// it.
		touchListener = new PageTouchListener(this);
		LinearLayout about = new LinearLayout(activity);
		about.setOrientation(VERTICAL);
		about.addView(text(item.description, 14));
		TextView detail = button(R.string.weshop_details);
		detail.setOnClickListener(new ShowDetailClickListener(this));
		about.addView(detail);
		LinearLayout recent = new LinearLayout(activity);
		recent.setOrientation(VERTICAL);
		recentLabel = text(activity.getString(R.string.weshop_recent_favourites), 14);
		recent.addView(recentLabel);
		recentGrid = new GridView(activity);
		recentGrid.setNumColumns(3);
		recent.addView(recentGrid, LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(activity, 200));
		recentAdapter = new RecentItemAdapter(this, item.recentItems);
		recentGrid.setAdapter(recentAdapter);
		// With an empty list, the grid becomes INVISIBLE and still keeps its 200dp height, while
		// the label is removed from the layout with GONE.
		if (item.recentItems.size() == 0) {
			recentGrid.setVisibility(INVISIBLE);
			recentLabel.setVisibility(GONE);
		}
		tabPanels = new View[] { gallery, about, recent };
		page.addView(gallery, LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(activity, 160));
		page.addView(about);
		page.addView(recent);
		// Showing tab 0 makes the gallery VISIBLE and sets the about and recent panels to GONE.
		setTab(0);

		LinearLayout panel = new LinearLayout(activity);
		panel.setOrientation(VERTICAL);
		panel.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
		LinearLayout skus = new LinearLayout(activity);
		// One button per SKU. With no SKUs the row stays empty and the later selectSku call
		// receives -1.
		skuButtons = new TextView[item.skus.size()];
		for (int i = 0; i < skuButtons.length; i++) {
			skuButtons[i] = text(item.skus.get(i).name, 14);
			// These padding values are raw pixels, not dp.
			skuButtons[i].setPadding(16, 8, 16, 8);
			skuButtons[i].setOnClickListener(new SkuClick(this, i));
			skus.addView(skuButtons[i]);
		}
		panel.addView(skus);
		LinearLayout count = new LinearLayout(activity);
		count.setGravity(Gravity.CENTER_VERTICAL);
		count.addView(text(activity.getString(R.string.weshop_quantity), 14));
		quantityPicker = new MyRange(activity);
		quantityPicker.setOnChange(new PriceUpdateListener(this));
		count.addView(quantityPicker);
		totalPriceView = text("", 16);
		count.addView(totalPriceView);
		panel.addView(count);
		skuPanel = panel;
		skuPanel.setVisibility(GONE);
		// The panel is added to this view rather than to the scroll content, so it sits fixed
		// between the scroll area and the button bar.
		addView(skuPanel, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		LinearLayout bar = new LinearLayout(activity);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		arrowView = text("^", 16);
		bar.addView(arrowView);
		TextView buy = button(R.string.weshop_buy_now);
		buy.setOnClickListener(new BuyNowClickListener(this));
		TextView add = button(R.string.weshop_add_to_cart);
		add.setOnClickListener(new AddToCartClickListener(this));
		TextView cart = button(R.string.weshop_cart);
		cart.setOnClickListener(new SubmitDetailClickListener(this));
		cartCountView = text("", 12);
		cartCountView.setId(R.id.weshop_cart_count);
		cartCountView.setTextColor(Color.WHITE);
		cartCountView.setBackgroundColor(Color.RED);
		cartCountView.setVisibility(GONE);
		TextView orders = button(R.string.weshop_my_orders);
		orders.setOnClickListener(new FilterTypeClickListener(this));
		// Buy, add and cart share the width equally with orders. cartCountView wraps its content
		// and sits between cart and orders.
		for (TextView b : new TextView[] { buy, add, cart }) {
			bar.addView(b, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		bar.addView(cartCountView);
		bar.addView(orders, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// Called last because selectSku writes to priceView, skuButtons, quantityPicker and
		// totalPriceView, all of which must already exist. The first SKU is preselected when there
		// is one.
		selectSku(item.skus.size() > 0 ? 0 : -1);
		// onResume is called directly on the new LoadTaskStarter right after it is created.
		new LoadTaskStarter(this, itemInfo).onResume();
		// Auto-sliding starts only with two or more pictures. As a daemon thread, it does not keep
		// the JVM alive on its own.
		if (item.pictures.size() > 1) {
			Thread slide = new Thread(new AutoSlideRunnable2(this));
			slide.setDaemon(true);
			slide.start();
		}
	}

	/** Shows the panel of tab 0 (pictures), 1 (about) or 2 (recent favourites). */
	public void setTab(int tab) {
		// Any index outside 0 to 2 hides every panel and clears every tab highlight.
		for (int i = 0; i < tabPanels.length; i++) {
			tabPanels[i].setVisibility(i == tab ? VISIBLE : GONE);
			tabButtons[i].setBackgroundColor(i == tab ? Color.rgb(0xFF, 0xCC, 0x99) : Color.TRANSPARENT);
		}
	}

	/** Picks the SKU: its price, its stock as the quantity limit, and the new total. */
	private void selectSku(int index) {
		// An index of -1 clears the selection, and no SKU button is highlighted.
		sku = index < 0 ? null : itemInfo.item.skus.get(index);
		for (int i = 0; i < skuButtons.length; i++) {
			skuButtons[i].setBackgroundColor(i == index ? Color.rgb(0xFF, 0x99, 0x33) : Color.LTGRAY);
		}
		// With no SKU, the picker keeps whatever maximum it already had.
		if (sku != null) {
			quantityPicker.setMax(sku.stock);
		}
		// Formats with two decimals, so a unit price of 12.5 is shown as the currency symbol
		// followed by 12.50.
		priceView.setText(itemInfo.item.price.symbol + String.format("%.2f", getUnitPrice(this)));
		// Calls PriceUpdateListener, the same listener type attached to the picker, with the
		// current count. This way a SKU change refreshes the total without the picker itself
		// changing.
		new PriceUpdateListener(this).onValueChanged(quantityPicker.getCount());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Null until setData runs. The listener sees each event even when a child later consumes
		// it, and its return value is ignored.
		if (touchListener != null) {
			touchListener.onTouchEvent(event);
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Padding here is in raw pixels. Every label and button on the page is built from this helper.
	 */
	private TextView text(String value, int sp) {
		TextView view = new TextView(activity);
		view.setText(value);
		view.setTextSize(sp);
		view.setPadding(8, 4, 8, 4);
		return view;
	}

	private TextView button(int label) {
		TextView view = text(activity.getString(label), 15);
		view.setGravity(Gravity.CENTER);
		view.setPadding(8, 16, 8, 16);
		return view;
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	/** The action the item's share is of: the one that opened the page. */
	public static ActionItem getShareAction(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static WeShopItemInfo getItemInfo(WeShopDetailPageView view) {
		return view.itemInfo;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static Dialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	/** True when logged in; otherwise asks the user to log in first. */
	public static boolean checkLogin(WeShopDetailPageView view) {
		if (MyApplication.isLoggedIn) {
			return true;
		}
		// The prompt is posted to the main-looper handler, so this may be called off the UI
		// thread. The method returns false at once, without waiting for the dialog.
		view.handler.post(new LoginPrompt(view));
		return false;
	}

	/** Whether the chosen SKU is in stock. */
	public static boolean canBuy(WeShopDetailPageView view) {
		return view.sku != null && view.sku.stock > 0;
	}

	public static long getItemId(WeShopDetailPageView view) {
		return view.itemInfo.item.id;
	}

	public static long getSkuId(WeShopDetailPageView view) {
		return view.sku == null ? 0 : view.sku.id;
	}

	/** The chosen SKU's price, or the item's price when it has no SKUs. */
	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.sku == null ? view.itemInfo.item.price.value : view.sku.price;
	}

	public static MyRange getQuantityPicker(WeShopDetailPageView view) {
		return view.quantityPicker;
	}

	public static TextView getCartCountView(WeShopDetailPageView view) {
		return view.cartCountView;
	}

	public static View getSkuPanel(WeShopDetailPageView view) {
		return view.skuPanel;
	}

	public static View getArrowView(WeShopDetailPageView view) {
		return view.arrowView;
	}

	public static boolean isSkuPanelHidden(WeShopDetailPageView view) {
		return view.skuPanelHidden;
	}

	public static void setSkuPanelHidden(WeShopDetailPageView view, boolean hidden) {
		view.skuPanelHidden = hidden;
	}

	public static ImageView getFavoriteIcon(WeShopDetailPageView view) {
		return view.favoriteIcon;
	}

	/** Writes the item's favourite count next to the favourite icon. */
	public static void updateFavoriteCount(WeShopDetailPageView view) {
		view.favoriteCountView.setText(view.activity.getString(R.string.weshop_favourites, view.itemInfo.item.favoriteCount));
	}

	public static View getRecentLabel(WeShopDetailPageView view) {
		return view.recentLabel;
	}

	public static GridView getRecentGrid(WeShopDetailPageView view) {
		return view.recentGrid;
	}

	public static RecentItemAdapter getRecentAdapter(WeShopDetailPageView view) {
		return view.recentAdapter;
	}

	public static void setRecentAdapter(WeShopDetailPageView view, RecentItemAdapter adapter) {
		view.recentAdapter = adapter;
	}

	public static MyGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static boolean isScrollingBack(WeShopDetailPageView view) {
		return view.scrollingBack;
	}

	public static void setScrollingBack(WeShopDetailPageView view, boolean back) {
		view.scrollingBack = back;
	}

	public static void setUserScrolling(WeShopDetailPageView view, boolean scrolling) {
		view.userScrolling = scrolling;
	}

	public static boolean isTouchingGallery(WeShopDetailPageView view) {
		return view.touchingGallery;
	}

	public static ImageView getBannerImage(WeShopDetailPageView view) {
		return view.bannerImage;
	}

	public static TextView getTotalPriceView(WeShopDetailPageView view) {
		return view.totalPriceView;
	}

	/** A message dialog with an OK button. */
	public static void showMessage(WeShopDetailPageView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.msg_error).setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogDismissListener(view)).show();
	}

	public static LoginCheckTask getLoginCheckTask(WeShopDetailPageView view) {
		return view.loginCheckTask;
	}

	public static void setLoginCheckTask(WeShopDetailPageView view, LoginCheckTask task) {
		view.loginCheckTask = task;
	}

	public static LoadDetailTask getLoadDetailTask(WeShopDetailPageView view) {
		return view.loadDetailTask;
	}

	public static void setLoadDetailTask(WeShopDetailPageView view, LoadDetailTask task) {
		view.loadDetailTask = task;
	}

	/** The progress dialog; shown on the UI thread whichever thread asks (dismiss already does so). */
	private static final class PostingDialog extends ProgressDialog {
		private final Handler handler;

		PostingDialog(Context context, Handler handler) {
			super(context);
			this.handler = handler;
		}

		@Override
		public void show() {
			// Off the main thread, the call is reposted. When it runs again on the main thread it
			// takes the first branch, so it cannot repost forever.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				super.show();
			} else {
				handler.post(this::show);
			}
		}
	}

	/**
	 * Posted by checkLogin to show the login-first message on the UI thread.
	 */
	private static final class LoginPrompt implements Runnable {
		private final WeShopDetailPageView view;

		LoginPrompt(WeShopDetailPageView view) {
			this.view = view;
		}

		@Override
		public void run() {
			showMessage(view, view.activity, view.activity.getString(R.string.weshop_login_first));
		}
	}

	/**
	 * Each SKU button captures its own index when it is created.
	 */
	private static final class SkuClick implements View.OnClickListener {
		private final WeShopDetailPageView view;
		private final int index;

		SkuClick(WeShopDetailPageView view, int index) {
			this.view = view;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			view.selectSku(index);
		}
	}

	/** Marks the gallery as touched while a finger is on it. */
	private static final class GalleryTouch implements View.OnTouchListener {
		private final WeShopDetailPageView view;

		GalleryTouch(WeShopDetailPageView view) {
			this.view = view;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			// UP, CANCEL and any other action set the flag back to false. Returning false leaves
			// the event for the gallery to handle.
			view.touchingGallery = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
			if (view.touchingGallery) {
				view.userScrolling = true;
			}
			return false;
		}
	}

	/** The gallery's cells: the item's pictures. */
	private static final class PictureAdapter extends BaseAdapter {
		private final WeShopDetailPageView view;

		PictureAdapter(WeShopDetailPageView view) {
			this.view = view;
		}

		@Override
		public int getCount() {
			return view.itemInfo.item.pictures.size();
		}

		@Override
		public Object getItem(int position) {
			return view.itemInfo.item.pictures.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Each cell's position serves as its id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a 150dp square, centre-cropped cell for each position. The content
			// description counts from 1, so position 0 becomes "picture 1".
			ImageView image = new ImageView(view.activity);
			image.setId(R.id.item_picture);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			int size = DensityUtils.dipToPx(view.activity, 150);
			image.setLayoutParams(new android.widget.Gallery.LayoutParams(size, size));
			image.setContentDescription("picture " + (position + 1));
			view.activity.imageLoader.loadImage(view.activity, view.itemInfo.item.pictures.get(position), image, view.activity.defaultImage, 0, 0, null, 0);
			return image;
		}
	}
}
