package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's "my location" overlay: the map view draws its fix and, with the
 * compass on, its heading; turning the compass on or off redraws the map, as the renderer does.
 */
public class MyLocationOverlay extends Overlay {
	private final MapView map;
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
		map = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}

	public void enableCompass() {
		compass = true;
		redraw();
	}

	public void disableCompass() {
		compass = false;
		redraw();
	}

	private void redraw() {
		if (map.getOverlays().contains(this)) {
			map.refresh();
		}
	}

	public boolean isCompassEnable() {
		return compass;
	}
}
