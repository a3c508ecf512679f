/*
 * Builds a vertical, padded page with a tip line and a hidden result area that holds one card,
 * picked by the action's view type, then starts shake detection. Both shake handlers set the
 * loading flag and start a ShakeLoadTask on a new thread. That task and the ShakeUiUpdater read
 * and write the view's data, current item and widgets through the static accessors. A failed fetch
 * clears the flag and posts the error dialog to the handler, which shows it on the thread that
 * created the view. The host's resume and pause callbacks are taken over by this page.
 */
package cn.zhui.client2572937.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionItem;
import unnamed.DensityUtils;
import unnamed.GridItem;
import unnamed.ListData;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialog;
import unnamed.ShakeLoadTask;
import unnamed.ShakeSoundPlayer;
import unnamed.ShakeUiUpdater;
import unnamed.ShakeViewActionCallback;
import unnamed.ShakeViewCancelCallback;
import unnamed.SoundPlayer;

/**
 * The shake page (list view types 11 item, 12 post, 18 marked item, 19 picture): a shake of the
 * phone plays a sound and fetches one result from the action's list, shown in the card of the
 * page's type; a tap on the card runs the result's first action.
 */
public final class CShakeView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler();
	/**
	 * Half the screen width in pixels, set in setup: a 720-pixel-wide screen gives 360-pixel
	 * square images.
	 */
	private int imageSize;
	private ListData listData;
	private GridItem currentItem;
	/**
	 * One instance, built with the view and reused for every update rather than made per fetch.
	 */
	private final Runnable uiUpdater = new ShakeUiUpdater(this);
	/**
	 * Set by load before its thread starts and read by isBusy; onLoadFailed and setLoading clear
	 * it.
	 */
	private boolean loading;
	private ShakeDetector shakeDetector;
	private SoundPlayer soundPlayer;
	private Animation shakeAnimation;
	private TextView tipView;
	private LinearLayout resultView;
	/**
	 * All four card panels below are built in setup, but only one is added to the result view; the
	 * others stay detached and their widgets are never on screen.
	 */
	private LinearLayout itemPanel;
	private ImageView itemImageView;
	private TextView itemTitleView;
	private TextView itemExtraView;
	private LinearLayout markedPanel;
	private ImageView markedImageView;
	private TextView markedTitleView;
	private ImageView markedFlagView;
	private TextView markedFirstTextView;
	private TextView markedSecondTextView;
	private LinearLayout postPanel;
	private ImageView postIconView;
	private TextView postNameView;
	private TextView postTextView;
	private ImageView postImageView;
	private LinearLayout picturePanel;
	private ImageView pictureView;

	public CShakeView(Context context) {
		super(context);
	}

	/** Builds the page; shake detection runs while the page is shown (stopped on pause, started on resume). */
	public void setup(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		actionItem = action;
		imageSize = activity.screenWidth / 2;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// 16 dp in pixels, used both as the page padding and as the shake animation's swing.
		int pad = DensityUtils.dipToPx(activity, 16f);
		setPadding(pad, pad, pad, pad);
		tipView = text(activity.getString(R.string.shake_tip));
		tipView.setTextSize(20);
		addView(tipView);
		// Starts GONE, taking no space; setup never makes it visible.
		resultView = panel();
		resultView.setVisibility(View.GONE);
		addView(resultView);

		// Every card's widgets are created even though only one card is used, so each getter below
		// returns a real view whatever the type.
		itemPanel = panel();
		itemImageView = image(itemPanel, imageSize);
		itemTitleView = text(itemPanel);
		itemExtraView = text(itemPanel);
		markedPanel = panel();
		markedImageView = image(markedPanel, imageSize);
		markedTitleView = text(markedPanel);
		// WRAP_CONTENT as the size makes the flag wrap its picture in both directions instead of
		// being square.
		markedFlagView = image(markedPanel, LayoutParams.WRAP_CONTENT);
		markedFirstTextView = text(markedPanel);
		markedSecondTextView = text(markedPanel);
		postPanel = panel();
		// The post's icon is a small 32 dp square; the post's image uses the shared half-width
		// size.
		postIconView = image(postPanel, DensityUtils.dipToPx(activity, 32f));
		postNameView = text(postPanel);
		postTextView = text(postPanel);
		postImageView = image(postPanel, imageSize);
		picturePanel = panel();
		pictureView = image(picturePanel, imageSize);
		// Only the card of the page's type is shown.
		LinearLayout card = action.viewType == 12 ? postPanel : action.viewType == 18 ? markedPanel : action.viewType == 19 ? picturePanel : itemPanel;
		card.setBackgroundResource(R.drawable.shake_card);
		resultView.addView(card);

		// Moves right by pad pixels; with CycleInterpolator(3) the offset follows a sine, swinging
		// both ways three times in 500 ms and ending where it started.
		shakeAnimation = new TranslateAnimation(0, pad, 0, 0);
		shakeAnimation.setInterpolator(new CycleInterpolator(3));
		shakeAnimation.setDuration(500);
		soundPlayer = new SoundPlayer(activity);
		// The detector reports shakes to a ShakeSoundPlayer built on this view.
		shakeDetector = new ShakeDetector(activity, new ShakeSoundPlayer(this));
		// Replaces any resume and pause callbacks the host held for an earlier page.
		activity.resumeCallback = new ShakeViewActionCallback(this);
		activity.pauseCallback = new ShakeViewCancelCallback(this);
		shakeDetector.start();
	}

	/**
	 * A vertical column centred horizontally; the caller attaches it.
	 */
	private LinearLayout panel() {
		LinearLayout panel = new LinearLayout(activity);
		panel.setOrientation(VERTICAL);
		panel.setGravity(Gravity.CENTER_HORIZONTAL);
		return panel;
	}

	/**
	 * Centred text that is not yet added to any parent.
	 */
	private TextView text(String value) {
		TextView text = new TextView(activity);
		text.setText(value);
		text.setGravity(Gravity.CENTER);
		return text;
	}

	/**
	 * An empty centred text appended to the panel, so the widgets' order in a panel follows the
	 * order of calls.
	 */
	private TextView text(LinearLayout panel) {
		TextView text = text("");
		panel.addView(text);
		return text;
	}

	/**
	 * Adds a size-by-size image, cropped to fill that square while keeping its aspect ratio.
	 */
	private ImageView image(LinearLayout panel, int size) {
		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		panel.addView(image, new LayoutParams(size, size));
		return image;
	}

	/** The first shake of the page: fetch a result. */
	public void onFirstShake() {
		// Does exactly what onRepeatShake does.
		load();
	}

	/** A shake while a result is shown: fetch another. */
	public void onRepeatShake() {
		load();
	}

	private void load() {
		// Set before the thread starts, so a shake that arrives while the thread spins up already
		// sees isBusy as true.
		loading = true;
		new Thread(new ShakeLoadTask(this)).start();
	}

	/** A failed fetch: the page takes shakes again and says the fetch failed. */
	public void onLoadFailed() {
		// Cleared on the calling thread; only the dialog is posted, so it is shown on the
		// handler's thread whatever thread calls this.
		loading = false;
		handler.post(new ShakeErrorDialog(this));
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CShakeView view) {
		return view.actionItem;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	public static ListData getListData(CShakeView view) {
		return view.listData;
	}

	public static void setListData(CShakeView view, ListData data) {
		view.listData = data;
	}

	public static GridItem getCurrentItem(CShakeView view) {
		return view.currentItem;
	}

	public static void setCurrentItem(CShakeView view, GridItem item) {
		view.currentItem = item;
	}

	public static Runnable getUiUpdater(CShakeView view) {
		return view.uiUpdater;
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	/** A fetch is running: shakes are ignored. */
	public static boolean isBusy(CShakeView view) {
		return view.loading;
	}

	/** The page's card kind: the action's list view type. */
	public static int getViewType(CShakeView view) {
		// Read from the action on each call, so it matches the card chosen in setup unless the
		// action's type changes.
		return view.actionItem.viewType;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}

	public static SoundPlayer getSoundPlayer(CShakeView view) {
		return view.soundPlayer;
	}

	public static Animation getShakeAnimation(CShakeView view) {
		return view.shakeAnimation;
	}

	public static TextView getTipView(CShakeView view) {
		return view.tipView;
	}

	public static View getResultView(CShakeView view) {
		return view.resultView;
	}

	/**
	 * Non-null after setup even when this card is not the one shown.
	 */
	public static View getItemPanel(CShakeView view) {
		return view.itemPanel;
	}

	public static ImageView getItemImageView(CShakeView view) {
		return view.itemImageView;
	}

	public static TextView getItemTitleView(CShakeView view) {
		return view.itemTitleView;
	}

	public static TextView getItemExtraView(CShakeView view) {
		return view.itemExtraView;
	}

	public static View getMarkedPanel(CShakeView view) {
		return view.markedPanel;
	}

	public static ImageView getMarkedImageView(CShakeView view) {
		return view.markedImageView;
	}

	public static TextView getMarkedTitleView(CShakeView view) {
		return view.markedTitleView;
	}

	public static ImageView getMarkedFlagView(CShakeView view) {
		return view.markedFlagView;
	}

	public static TextView getMarkedFirstTextView(CShakeView view) {
		return view.markedFirstTextView;
	}

	public static TextView getMarkedSecondTextView(CShakeView view) {
		return view.markedSecondTextView;
	}

	public static View getPostPanel(CShakeView view) {
		return view.postPanel;
	}

	public static ImageView getPostIconView(CShakeView view) {
		return view.postIconView;
	}

	public static TextView getPostNameView(CShakeView view) {
		return view.postNameView;
	}

	public static TextView getPostTextView(CShakeView view) {
		return view.postTextView;
	}

	public static ImageView getPostImageView(CShakeView view) {
		return view.postImageView;
	}

	public static View getPicturePanel(CShakeView view) {
		return view.picturePanel;
	}

	public static ImageView getPictureView(CShakeView view) {
		return view.pictureView;
	}
}
