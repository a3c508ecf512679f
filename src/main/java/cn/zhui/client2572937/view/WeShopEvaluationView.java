/*
 * Lays out an order review form in a RelativeLayout: a hidden picture grid, and a vertical column
 * with title, message box, remaining-character counter, add-picture button and submit button. The
 * constructor wires listener classes and installs EvaluationActivityResultHandler as the
 * activity's result listener. It then loads album covers on a background thread and adds them to
 * coverInfos on the handler's thread. The selected pictures, adapter and upload results live here
 * and are read or replaced by those classes through the static accessors. getPicPath and
 * isInputValid hold the only logic in this class.
 */
package cn.zhui.client2572937.view;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.EvaluationActivityResultHandler;
import unnamed.Album;
import unnamed.ApiClient;
import unnamed.CharacterCountWatcher;
import unnamed.DismissDialogListener;
import unnamed.ImageLoader;
import unnamed.PicAdapter;
import unnamed.PicEntry;
import unnamed.PicPickClickListener;
import unnamed.PicUploadResult;
import unnamed.SubmitEvaluationClickListener;

/**
 * Confirm receipt and review an order: a message of up to 140 characters with its counter, pictures
 * picked on the device and uploaded one by one, and the submit.
 */
public final class WeShopEvaluationView extends RelativeLayout {

	private final BaseActivity activity;
	/**
	 * A Handler made without a looper binds to the thread that constructs the view, so the album
	 * results posted to it are added on that thread.
	 */
	private final Handler handler = new Handler();
	/** The picked pictures, the add button last. */
	private ArrayList<PicEntry> selectedPics = new ArrayList<PicEntry>();
	private PicAdapter picAdapter;
	private final GridView picGridView;
	private final ImageView addPicView;
	private final LinearLayout evaluationLayout;
	/** The picture albums offered to the picker, loaded when the view is made. */
	private final List<Serializable> coverInfos = new ArrayList<Serializable>();
	/**
	 * Filled by other classes. isInputValid lets even one entry stand in for an empty message.
	 */
	private final List<PicUploadResult> uploadedPics = new ArrayList<PicUploadResult>();
	private final EditText messageEdit;
	private final TextView countView;

	public WeShopEvaluationView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// The list starts with one entry before any picture is picked. setSelectedPics can later
		// replace the whole list.
		selectedPics.add(new PicEntry(3, ""));
		picGridView = new GridView(activity);
		picGridView.setId(R.id.rv_order);
		picGridView.setNumColumns(4);
		// Both children are added with no layout rules, so RelativeLayout places each of them at
		// its top-left corner.
		picGridView.setVisibility(GONE);
		addView(picGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		evaluationLayout = new LinearLayout(activity);
		evaluationLayout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(activity);
		title.setText(activity.action.label);
		evaluationLayout.addView(title);
		messageEdit = new EditText(activity);
		messageEdit.setHint(R.string.review_hint);
		evaluationLayout.addView(messageEdit);
		countView = new TextView(activity);
		// The counter starts at 140, substituted for "#" in the string resource.
		countView.setText(activity.getString(R.string.review_left).replace("#", "140"));
		evaluationLayout.addView(countView);
		messageEdit.addTextChangedListener(new CharacterCountWatcher(this));
		addPicView = new ImageView(activity);
		addPicView.setId(R.id.add_pic_button_iv);
		addPicView.setImageResource(R.drawable.add_pic);
		addPicView.setOnClickListener(new PicPickClickListener(this));
		evaluationLayout.addView(addPicView);
		Button submit = new Button(activity);
		submit.setText(R.string.review_submit);
		submit.setOnClickListener(new SubmitEvaluationClickListener(this));
		evaluationLayout.addView(submit);
		addView(evaluationLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Replaces any result listener the activity already had.
		activity.activityResultListener = new EvaluationActivityResultHandler(this);
		// If fetching fails, the stack trace is printed and coverInfos stays empty.
		new Thread(() -> {
			try {
				final List<Album> albums = WeShopAlbumCoverView.albums(WeShopAlbumCoverView.fetchAlbums(activity));
				handler.post(() -> coverInfos.addAll(albums));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return view.handler;
	}

	public static ArrayList<PicEntry> getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView view, ArrayList<PicEntry> pics) {
		view.selectedPics = pics;
	}

	public static PicAdapter getPicAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView view, PicAdapter adapter) {
		view.picAdapter = adapter;
	}

	public static GridView getPicGridView(WeShopEvaluationView view) {
		return view.picGridView;
	}

	public static View getAddPicView(WeShopEvaluationView view) {
		return view.addPicView;
	}

	public static View getEvaluationLayout(WeShopEvaluationView view) {
		return view.evaluationLayout;
	}

	public static List<Serializable> getCoverInfos(WeShopEvaluationView view) {
		return view.coverInfos;
	}

	public static List<PicUploadResult> getUploadedPics(WeShopEvaluationView view) {
		return view.uploadedPics;
	}

	/** The file of a picked picture: a served picture is fetched, a content URI is looked up on the device, a path is itself. */
	public static String getPicPath(WeShopEvaluationView view, String id) throws Exception {
		Uri uri = Uri.parse(id);
		if (uri.getScheme() == null && !new File(id).exists()) {
			// A picture of the shop's albums is served, not on the device: it is fetched into the cache.
			File copy = new File(view.activity.getCacheDir(), uri.getLastPathSegment());
			FileOutputStream out = new FileOutputStream(copy);
			out.write(ImageLoader.fetch(view.activity, ApiClient.getImageUrl(view.activity, id, 0, 0)));
			out.close();
			return copy.getPath();
		}
		if (!"content".equals(uri.getScheme())) {
			return uri.getPath();
		}
		// Reads the DATA column of the first row, and returns null when the query yields no row.
		Cursor cursor = view.activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		try {
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public static EditText getMessageEdit(WeShopEvaluationView view) {
		return view.messageEdit;
	}

	public static TextView getCountView(WeShopEvaluationView view) {
		return view.countView;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** A review has text or an uploaded picture, and at most 140 characters. */
	public static boolean isInputValid(WeShopEvaluationView view) {
		// Length is taken after trimming. Three spaces with no uploads is invalid. 141 characters
		// is invalid even when pictures were uploaded.
		int length = view.messageEdit.getText().toString().trim().length();
		return length <= 140 && (length > 0 || view.uploadedPics.size() > 0);
	}

	/** The order's parameters, as the opening action gives them. */
	public static String getOrderParams(WeShopEvaluationView view) {
		return view.activity.action.actionParam;
	}

	public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new DismissDialogListener(view)).show();
	}
}
