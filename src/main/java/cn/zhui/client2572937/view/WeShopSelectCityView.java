package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.widget.LinearLayout;
import android.widget.ListView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.CityItem;
import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * The region picker (200005), one level per screen: level 0 the provinces, 1 a province's cities,
 * 2 a city's districts. At levels 1 and 2 the earlier picks head the list ("preCity").
 */
public final class WeShopSelectCityView extends LinearLayout {

	private BaseActivity activity;
	private int level;
	/** Raw, as the adapter's rows are: the picks are taken from them. */
	private ArrayList preCities;
	private LoadingDialog progressDialog;

	public WeShopSelectCityView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
	}

	public void setup(BaseActivity activity, CityListInfo info, int level, ArrayList<CityItem> preCities) {
		this.activity = activity;
		this.level = level;
		this.preCities = preCities == null ? new ArrayList<CityItem>() : preCities;
		activity.setTitleText(activity.getString(R.string.address_region_pick), null);
		progressDialog = LoadingDialog.create(activity);
		ListView list = new ListView(activity);
		list.setAdapter(new CityListAdapter(this, activity, info.cities));
		addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		activity.activityResultListener = new CitySelectResultListener(this);
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}
