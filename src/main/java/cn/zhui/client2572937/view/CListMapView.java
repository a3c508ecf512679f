/*
 * Builds a full-screen map with a location overlay and a locate button, then posts marker loading
 * to its own handler so that it runs after setup returns. Static accessors that take the view hand
 * its map controller, marker overlay, location client and selection to the listener and task
 * classes. The map view and popup view are static, so each setup replaces the map that getMapView
 * returns. setup must run before the per-view accessors are used, since the map, client and button
 * are null until then.
 */
package cn.zhui.client2572937.view;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ListData;
import unnamed.LocationListener;
import unnamed.MapClickListener;
import unnamed.MapDestroyListener;
import unnamed.MapLoadTask;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.PoiOverlay;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

/**
 * A list shown as a map (list view type 10): its grid items are markers (MapLoadTask, PoiOverlay),
 * a locate button follows the device's fix with the compass (MapClickListener), and the host's
 * resume, save-state and destroy are passed on to the map. The map view and its popup are shared:
 * one map at a time.
 */
public final class CListMapView extends RelativeLayout {

	/**
	 * Static and set on each setup, so with two live instances both see only the most recently
	 * built map.
	 */
	private static MapView mapView;
	private static View popupView;
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ListData listData;
	private MapController mapController;
	private PoiOverlay poiOverlay;
	/**
	 * Created empty here; anything in it is added through getOverlayItems.
	 */
	private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	private LocationClient locationClient;
	/**
	 * Final, so there is one instance for the view's life, handed out by getLocationData.
	 */
	private final LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private Button locateButton;
	private boolean locating;
	/**
	 * -1 until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;

	public CListMapView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ListData data) {
		this.activity = activity;
		this.listData = data;
		// The host page is updated from the list before any map view exists.
		activity.updatePage(data);
		// Must come before the controller, overlay and button lines, which all use this map.
		mapView = new MapView(activity);
		mapController = mapView.getController();
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		// The client is backed by the application context, not the activity; setup sets no options
		// on it, and applyLocationOption does.
		locationClient = new LocationClient(activity.getApplicationContext());
		locationClient.registerLocationListener(new LocationListener(this));
		locateButton = new Button(activity);
		locateButton.setText(R.string.map_locate);
		locateButton.setBackgroundResource(R.drawable.ic_menu_normal);
		locateButton.setOnClickListener(new MapClickListener(this));
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// In a RelativeLayout this pins the button to the right; with no vertical rule it sits at
		// the top, over the map added before it.
		params.addRule(ALIGN_PARENT_RIGHT);
		addView(locateButton, params);
		// Replaces any callbacks the host already held, so only the last view set up receives
		// them.
		activity.resumeCallback = new MapResumeListener(this);
		activity.stateSaver = new MapSaveStateListener(this);
		activity.destroyCallback = new MapDestroyListener(this);
		// Posted rather than run inline, so the markers load on a later pass of the handler's
		// thread, after setup has returned.
		handler.post(new MapLoadTask(this));
	}

	/** Network location, in the map's own coordinates. */
	public static void applyLocationOption(CListMapView v) {
		LocationClientOption option = new LocationClientOption();
		// setup never calls this method, so the client keeps its default options until something
		// does.
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		v.locationClient.setLocOption(option);
	}

	/** The list the markers come from. */
	public static ListData getListData(CListMapView v) {
		return v.listData;
	}

	public static MapController getMapController(CListMapView v) {
		return v.mapController;
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static void setPoiOverlay(CListMapView v, PoiOverlay overlay) {
		v.poiOverlay = overlay;
	}

	/** The markers' overlay. */
	public static PoiOverlay getPoiOverlay(CListMapView v) {
		return v.poiOverlay;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static Activity getActivity(CListMapView v) {
		return v.activity;
	}

	/** Keeps the shared popup (the title bubble over a marker). */
	public static void setPopupView(View popup) {
		popupView = popup;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	public static View getLocateButton(CListMapView v) {
		return v.locateButton;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}
}
