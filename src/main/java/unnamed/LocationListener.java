/*
 * Applies each location fix to a map view. It copies latitude, longitude, radius and direction
 * into the view's location data, hands that data to the location overlay, refreshes the map and
 * animates to the new point. Null fixes are ignored, and point-of-interest callbacks do nothing.
 */
package unnamed;

import cn.zhui.client2572937.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationListener implements BDLocationListener {
	private CListMapView mapView;

	public LocationListener(CListMapView mapView) {
		super();
		this.mapView = mapView;
	}

	public final void onReceiveLocation(BDLocation location) {
		if (location != null) {
			CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
			CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
			CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
			CListMapView.getLocationData(this.mapView).direction = location.getDerect();
			CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
			CListMapView.getMapView().refresh();
			// Degrees become integer microdegrees, so 30.5 gives 30500000; message 1 from the
			// view's handler is passed along with the animation.
			CListMapView.getMapController(this.mapView).animateTo(new GeoPoint((int)(CListMapView.getLocationData(this.mapView).latitude * 1E6), (int)(CListMapView.getLocationData(this.mapView).longitude * 1E6)), CListMapView.getHandler(this.mapView).obtainMessage(1));
		}
	}

	public final void onReceivePoi(BDLocation poiLocation) {
	}
}
