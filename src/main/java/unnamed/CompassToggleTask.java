/*
 * Toggles locate mode on the map view reached through the owning click listener. The flipped flag
 * picks the branch: when on, it makes sure the location client runs, applies options, requests a
 * fix, enables the compass and shows the pressed button; when off, it stops the client, disables
 * the compass and restores the normal button.
 */
package unnamed;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListMapView;

final class CompassToggleTask implements Runnable {
	private MapClickListener owner;

	CompassToggleTask(MapClickListener owner) {
		super();
		this.owner = owner;
	}

	public final void run() {
		CListMapView.setLocating(this.owner.mapView, !CListMapView.isLocating(this.owner.mapView));
		if (CListMapView.isLocating(this.owner.mapView)) {
			// start() is called only when the client is not already running, and the off branch
			// stops it only when it is.
			if (!CListMapView.getLocationClient(this.owner.mapView).isStarted())
				CListMapView.getLocationClient(this.owner.mapView).start();
			CListMapView.applyLocationOption(this.owner.mapView);
			CListMapView.getLocationClient(this.owner.mapView).requestLocation();
			CListMapView.getLocationOverlay(this.owner.mapView).enableCompass();
			CListMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.ic_menu_pressed);
		} else {
			if (CListMapView.getLocationClient(this.owner.mapView).isStarted())
				CListMapView.getLocationClient(this.owner.mapView).stop();
			CListMapView.getLocationOverlay(this.owner.mapView).disableCompass();
			CListMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.ic_menu_normal);
		}
	}
}
