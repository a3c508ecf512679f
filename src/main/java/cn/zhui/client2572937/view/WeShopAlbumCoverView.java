package cn.zhui.client2572937.view;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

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
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopAlbumCoverView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
	}

	/** Keeps the picks in the screen's "SelectedPics" extra and loads the album list. */
	public void setup(final BaseActivity activity, ArrayList<Parcelable> selectedPics) {
		this.activity = activity;
		activity.getIntent().putParcelableArrayListExtra("SelectedPics", selectedPics == null ? new ArrayList<Parcelable>() : selectedPics);
		activity.setTitleText(activity.getString(R.string.weshop_album_all), null);
		new Thread(() -> {
			try {
				JSONObject json = new JSONObject(HttpUtil.request(activity, UrlBuilder.getBaseUrl(activity, "") + "/weshop/item/WsAlbumList." + UrlBuilder.extension
						+ "?" + UrlBuilder.getCommonParams(activity), 0, false, false));
				final ActionData status = new ActionData(json.getJSONObject("StatusInfo"));
				if (!status.success) {
					ActionRunner.showError(activity, status.message, status);
					return;
				}
				shopId = json.optLong("shopId");
				final ArrayList<Album> albums = new ArrayList<Album>();
				JSONArray array = json.optJSONArray("albums");
				for (int i = 0; array != null && i < array.length(); i++) {
					albums.add(new Album(array.getJSONObject(i)));
				}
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

	public static long getShopId(WeShopAlbumCoverView view) {
		return view.shopId;
	}
}
