package cn.zhui.client2572937;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import unnamed.DensityUtils;
import unnamed.MapCardInitializer;
import unnamed.MapCardLayout;
import unnamed.MapItem;

/** A map place's card (extra "mapitem"): icon, name, address, distance and a phone row that opens the dialer. */
public class MapCardActivity extends BaseActivity {

	private MapItem card;
	private ImageView iconView;
	private TextView titleView;
	private TextView addressView;
	private TextView distanceView;
	private TextView phoneView;
	private RelativeLayout routeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		card = (MapItem) getIntent().getSerializableExtra("mapitem");
		addContentLayout();
		contentLayout.addView(new MapCardLayout(this, this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	public static void initialize(MapCardActivity a) {
		new MapCardInitializer(a).run();
	}

	public static MapItem getCard(MapCardActivity a) {
		return a.card;
	}

	public static void bindIconView(MapCardActivity a, ImageView view) {
		a.iconView = view;
	}

	public static void bindTitleView(MapCardActivity a, TextView view) {
		a.titleView = view;
	}

	public static void bindAddressView(MapCardActivity a, TextView view) {
		a.addressView = view;
	}

	public static void bindDistanceView(MapCardActivity a, TextView view) {
		a.distanceView = view;
	}

	public static void bindPhoneView(MapCardActivity a, TextView view) {
		a.phoneView = view;
	}

	public static void bindRouteLayout(MapCardActivity a, RelativeLayout view) {
		a.routeLayout = view;
	}

	/** The view the card's picture is loaded into (the icon). */
	public static ImageView getIconView(MapCardActivity a) {
		return a.iconView;
	}

	/** The width the card's picture is asked for. */
	public static int getIconWidth(MapCardActivity a) {
		return DensityUtils.dipToPx(a, 64);
	}

	/** The height the card's picture is asked for. */
	public static int getIconHeight(MapCardActivity a) {
		return DensityUtils.dipToPx(a, 64);
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.titleView;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static TextView getDistanceView(MapCardActivity a) {
		return a.distanceView;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	/** The phone row (the route layout holding the number): tapping it dials. */
	public static View getPhoneButton(MapCardActivity a) {
		return a.routeLayout;
	}
}
