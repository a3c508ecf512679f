/*
 * On cancel, stops the map view's location client when one has been set, then destroys the shared
 * map view.
 */
package unnamed;

import cn.zhui.client2572937.view.CListMapView;

public final class MapDestroyListener implements CancelCallback {
	private CListMapView mapView;

	public MapDestroyListener(CListMapView mapView) {
		super();
		this.mapView = mapView;
	}

	@Override
	public final void onCancel() {
		if (CListMapView.getLocationClient(this.mapView) != null) 
			CListMapView.getLocationClient(this.mapView).stop();
		CListMapView.getMapView().destroy();
	}
}
