/*
 * Lists the shop's albums as the picker's first screen. setup saves the current picks in the
 * activity intent's "SelectedPics" extra, where WeShopAlbumView reads them back. It then fetches
 * the album list on a worker thread. When the status succeeds, the shopId is kept and the parsed
 * albums are shown in a ListView added on the main thread. fetchAlbums and albums are the static
 * request and parse steps that setup uses.
 */
package cn.zhui.client2572937.view;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.ListView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionData;
import unnamed.ActionRunner;
import unnamed.Album;
import unnamed.AlbumListAdapter;
import unnamed.HttpUtil;
import unnamed.UrlBuilder;

/** The picture picker's first screen: the shop's albums as cover rows (WsAlbumList). */
public final class WeShopAlbumCoverView extends LinearLayout {

	private BaseActivity activity;
	private long shopId;
	/**
	 * Bound to the main looper, so posts from the worker thread below run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopAlbumCoverView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
	}

	/** Keeps the picks in the screen's "SelectedPics" extra and loads the album list. */
	public void setup(final BaseActivity activity, ArrayList<Parcelable> selectedPics) {
		this.activity = activity;
		// A null selection is replaced by an empty list, so later readers of the extra always find
		// a list.
		activity.getIntent().putParcelableArrayListExtra("SelectedPics", selectedPics == null ? new ArrayList<Parcelable>() : selectedPics);
		activity.setTitleText(activity.getString(R.string.weshop_album_all), null);
		new Thread(() -> {
			try {
				JSONObject json = fetchAlbums(activity);
				// A missing StatusInfo throws a JSONException, which the catch below reports like
				// any network error.
				final ActionData status = new ActionData(json.getJSONObject("StatusInfo"));
				if (!status.success) {
					ActionRunner.showError(activity, status.message, status);
					return;
				}
				// optLong gives 0 when shopId is absent; getShopId also returns 0 until this line
				// runs.
				shopId = json.optLong("shopId");
				final ArrayList<Album> albums = albums(json);
				// The list view is built on the main thread; only the request and parsing run on
				// the worker.
				handler.post(() -> {
					ListView list = new ListView(activity);
					list.setAdapter(new AlbumListAdapter(this, albums, activity));
					addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				});
			} catch (Exception e) {
				ActionRunner.showError(activity, e.getMessage(), null);
			}
		}).start();
	}

	/** The shop's album list (WsAlbumList): its status, shopId and albums. */
	public static JSONObject fetchAlbums(Context context) throws Exception {
		// URL = base URL + "/weshop/item/WsAlbumList." + extension + "?" + common parameters; the
		// response text is parsed as a JSON object.
		return new JSONObject(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/item/WsAlbumList." + UrlBuilder.extension
				+ "?" + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	public static ArrayList<Album> albums(JSONObject json) throws JSONException {
		ArrayList<Album> albums = new ArrayList<Album>();
		JSONArray array = json.optJSONArray("albums");
		// A missing "albums" array gives an empty list rather than an exception; a non-object
		// entry throws a JSONException.
		for (int i = 0; array != null && i < array.length(); i++) {
			albums.add(new Album(array.getJSONObject(i)));
		}
		return albums;
	}

	public static long getShopId(WeShopAlbumCoverView view) {
		return view.shopId;
	}
}
