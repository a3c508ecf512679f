/*
 * Shows one album in a three-column grid. Position 0 is a camera tile, and every later position is
 * a picture from album.images. The picks are the same list stored in the activity intent's
 * "SelectedPics" extra. Each tap toggles a picture in or out of that list through indexOf and
 * pick, and then redraws the grid. A shot photo is added by addPhoto. The bar's three buttons and
 * the activity's result callback are handed to listener classes that work on this view through its
 * static accessors.
 */
package cn.zhui.client2572937.view;

import java.io.File;
import java.util.ArrayList;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.Album;
import unnamed.AlbumActivityResultListener;
import unnamed.AlbumCancelClickListener;
import unnamed.AlbumConfirmClickListener;
import unnamed.AlbumShowClickListener;
import unnamed.DensityUtils;
import unnamed.LoadingDialog;
import unnamed.PicEntry;

/**
 * One album of the picture picker: a camera tile and the album's pictures, each tap picking or
 * unpicking one; "All albums" goes back to the covers, Done returns the picks, Cancel returns none.
 */
public final class WeShopAlbumView extends LinearLayout {

	private BaseActivity activity;
	private Album album;
	private long shopId;
	/**
	 * Only written here, through setState.
	 */
	private int state;
	private ArrayList<Parcelable> selectedPics;
	private Dialog progressDialog;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private BaseAdapter adapter;

	public WeShopAlbumView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
	}

	/** Shows the album's pictures; the picks are kept in the screen's "SelectedPics" extra. */
	public void bind(BaseActivity activity, Album album, long shopId) {
		this.activity = activity;
		this.album = album;
		this.shopId = shopId;
		// Works on the list held in the intent extra. If there is none, a new list is created and
		// stored, so later readers of the extra get this same list.
		selectedPics = activity.getIntent().getParcelableArrayListExtra("SelectedPics");
		if (selectedPics == null) {
			selectedPics = new ArrayList<Parcelable>();
			activity.getIntent().putParcelableArrayListExtra("SelectedPics", selectedPics);
		}
		progressDialog = LoadingDialog.create(activity);
		activity.setTitleText(album.name, null);
		activity.activityResultListener = new AlbumActivityResultListener(this);
		GridView grid = new GridView(activity);
		// Three columns; position 0 of the adapter is always the camera tile.
		grid.setNumColumns(3);
		adapter = new PictureAdapter(this);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new PictureClick(this));
		// Zero height with weight 1 lets the grid take all the height the button bar leaves.
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bar = new LinearLayout(activity);
		TextView all = button(R.string.weshop_album_all);
		all.setOnClickListener(new AlbumShowClickListener(this));
		TextView done = button(R.string.weshop_album_done);
		done.setOnClickListener(new AlbumConfirmClickListener(this));
		TextView cancel = button(R.string.weshop_album_cancel);
		cancel.setOnClickListener(new AlbumCancelClickListener(this));
		for (TextView b : new TextView[] { all, done, cancel }) {
			// Zero width with weight 1 gives the three buttons equal shares of the bar.
			bar.addView(b, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(bar);
	}

	private TextView button(int label) {
		TextView view = new TextView(activity);
		view.setText(label);
		view.setGravity(Gravity.CENTER);
		view.setPadding(8, 16, 8, 16);
		return view;
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static ArrayList<Parcelable> getSelectedPics(WeShopAlbumView view) {
		return view.selectedPics;
	}

	public static Dialog getProgressDialog(WeShopAlbumView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(WeShopAlbumView view) {
		return view.uiHandler;
	}

	/** 0 while an album shows, 1 once the album covers are back. */
	public static void setState(WeShopAlbumView view, int state) {
		view.state = state;
	}

	/** The file the camera writes its photo to. */
	private static File photoFile(WeShopAlbumView view) {
		// The name depends on the album's current size. For example, with 10 images the file is
		// album-photo-10.jpg. The size must not change between starting the camera and addPhoto,
		// or the two will name different files.
		return new File(view.activity.getExternalFilesDir(null), "album-photo-" + view.album.images.size() + ".jpg");
	}

	/** Takes the photo just shot into the album and the picks. */
	public static void addPhoto(WeShopAlbumView view) {
		// The file is named before the image list grows, so it matches the name used when the
		// camera started; the next shot then gets the next number.
		Uri photo = Uri.fromFile(photoFile(view));
		// Index 1 puts the photo first after the camera tile at position 0. images.get(0) is never
		// drawn as a picture, and the list must hold at least one entry for this insert.
		view.album.images.add(1, photo.toString());
		pick(view, photo.toString());
		view.adapter.notifyDataSetChanged();
	}

	/** The place of a picked picture in the picks, or -1. */
	private static int indexOf(WeShopAlbumView view, String id) {
		for (int i = 0; i < view.selectedPics.size(); i++) {
			// Only type-1 entries are compared, so entries of other types never match a picture.
			if (((PicEntry) view.selectedPics.get(i)).type == 1 && ((PicEntry) view.selectedPics.get(i)).id.equals(id)) {
				return i;
			}
		}
		return -1;
	}

	/** Adds a picture to the picks, before a review's add button (type 3), which stays last. */
	private static void pick(WeShopAlbumView view, String id) {
		// Example: picks [A(1), B(1), add(3)] give end 2, so the new picture goes in at 2 and the
		// list becomes [A, B, new, add]. Without a trailing type 3, it is appended.
		int end = view.selectedPics.size();
		if (end > 0 && ((PicEntry) view.selectedPics.get(end - 1)).type == 3) {
			end--;
		}
		view.selectedPics.add(end, new PicEntry(1, id));
	}

	private static final class PictureClick implements AdapterView.OnItemClickListener {
		private final WeShopAlbumView view;

		PictureClick(WeShopAlbumView view) {
			this.view = view;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
			// The camera writes to the same file that photoFile will name when addPhoto runs;
			// request code 50001 identifies the result.
			if (position == 0) {
				Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile(view)));
				view.activity.startActivityForResult(capture, 50001);
				return;
			}
			// Toggle: a picture already picked is removed from the picks, and one not yet picked
			// is added before any trailing type-3 entry.
			int picked = indexOf(view, view.album.images.get(position));
			if (picked >= 0) {
				view.selectedPics.remove(picked);
			} else {
				pick(view, view.album.images.get(position));
			}
			view.adapter.notifyDataSetChanged();
		}
	}

	/** The camera tile, then the album's pictures, picked ones framed. */
	private static final class PictureAdapter extends BaseAdapter {
		private final WeShopAlbumView view;

		PictureAdapter(WeShopAlbumView view) {
			this.view = view;
		}

		@Override
		public int getCount() {
			// The count includes entry 0, which the camera tile stands in for.
			return view.album.images.size();
		}

		@Override
		public Object getItem(int position) {
			return view.album.images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The 96 dp tile side is converted to pixels for each call.
			int size = DensityUtils.dipToPx(view.activity, 96);
			if (position == 0) {
				TextView camera = new TextView(view.activity);
				camera.setText(R.string.weshop_album_camera);
				camera.setGravity(Gravity.CENTER);
				camera.setBackgroundColor(Color.LTGRAY);
				camera.setLayoutParams(new GridView.LayoutParams(size, size));
				return camera;
			}
			String url = view.album.images.get(position);
			// The frame is a green background showing through the 6-pixel padding around the
			// image.
			boolean picked = indexOf(view, url) >= 0;
			ImageView image = new ImageView(view.activity);
			image.setId(R.id.album_picture);
			image.setLayoutParams(new GridView.LayoutParams(size, size));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setPadding(6, 6, 6, 6);
			image.setBackgroundColor(picked ? Color.rgb(0x33, 0x99, 0x33) : Color.TRANSPARENT);
			image.setContentDescription((picked ? "picked " : "picture ") + position);
			view.activity.imageLoader.loadImage(view.activity, url, image, view.activity.defaultImage, 0, 0, null, 0);
			return image;
		}
	}
}
